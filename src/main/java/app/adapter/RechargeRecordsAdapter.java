/*
 * Shows paged recharge records, binding each loaded record together with one shared
 * OnRecordActionListener into a data-binding layout through setHandler. PagedListAdapter compares
 * loaded pages with DIFF_CALLBACK, which keys records by uuid.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.RechargeRecords;

import java.util.Objects;

import app.ui.binding.RechargeRecordBinding;

public final class RechargeRecordsAdapter extends PagedListAdapter<RechargeRecords, RechargeRecordsAdapter.ViewHolder> {

    /**
     * One listener shared by every row; each callback receives the record involved, so the
     * listener needs no per-row state.
     */
    public final OnRecordActionListener listener;

    public RechargeRecordsAdapter(OnRecordActionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RechargeRecordBinding binding = RechargeRecordBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RechargeRecordsAdapter.ViewHolder holder, int position) {
        final RechargeRecords item = getItem(position);
        // Placeholder rows of a paged list come back as null and are skipped until their page
        // loads and the row is bound again.
        if (item != null) {
            final RechargeRecordBinding binding = holder.binding;
            binding.setRecord(item);
            // The same listener object is set on every bind; unlike the order rows, no per-item
            // handler is created here.
            binding.setHandler(listener);
            binding.executePendingBindings();
            holder.itemView.setTag(item);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final RechargeRecordBinding binding;

        public ViewHolder(RechargeRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecordActionListener {
        void onRecordClick(RechargeRecords records);

        void onRecordLongClick(RechargeRecords records);
    }

    public static final DiffUtil.ItemCallback<RechargeRecords> DIFF_CALLBACK = new DiffUtil.ItemCallback<RechargeRecords>() {
        @Override
        public boolean areContentsTheSame(RechargeRecords oldItem, RechargeRecords newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(RechargeRecords oldItem, RechargeRecords newItem) {
            // The uuid decides identity, so a record whose fields changed keeps its row and is
            // only rebound.
            return Objects.equals(oldItem.getUuid(), newItem.getUuid());
        }
    };
}
