/*
 * Shows petrol stations to choose from, binding each row to the station, a selected flag and the
 * listener, which the layout receives as its view model. The selection is held as a uuid in
 * selectedUuid, set by callers, and rows reflect it only when bound. DIFF_CALLBACK keys rows by
 * the same uuid, so diffing and highlighting agree on which station is which.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.Objects;

import app.ui.binding.StationChooseItemBinding;

public final class PetrolStationAdapter extends ListAdapter<PetrolStation, PetrolStationAdapter.ViewHolder> {

    public final OnStationSelectedListener listener;

    /**
     * Uuid of the highlighted station; null means none. Assigning it does not redraw the rows by
     * itself.
     */
    public String selectedUuid;

    /**
     * 构造加油站列表
     */
    public PetrolStationAdapter(OnStationSelectedListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final StationChooseItemBinding binding = StationChooseItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PetrolStation item = getItem(position);
        // Comparing uuids rather than objects keeps the highlight on a station even when a new
        // list holds a fresh copy of it.
        final boolean isSelected = Objects.equals(item.getUuid(), selectedUuid);
        final StationChooseItemBinding binding = holder.binding;
        binding.setStation(item); //附加实体
        binding.setSelected(isSelected); //附加是否被选中
        binding.setViewModel(listener); //附加事件处理
        binding.executePendingBindings(); //立即绑定附加参数
        holder.itemView.setTag(item);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final StationChooseItemBinding binding;

        public ViewHolder(StationChooseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnStationSelectedListener {
        void onStationSelected(PetrolStation station);
    }

    public static final DiffUtil.ItemCallback<PetrolStation> DIFF_CALLBACK = new DiffUtil.ItemCallback<PetrolStation>() {
        @Override
        public boolean areContentsTheSame(PetrolStation oldItem, PetrolStation newItem) {
            // Any difference the station's equals reports makes the row rebind, while its position
            // in the list is kept.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(PetrolStation oldItem, PetrolStation newItem) {
            // Stations are matched by uuid here, so two stations sharing a name stay separate
            // entries.
            return Objects.equals(oldItem.getUuid(), newItem.getUuid());
        }
    };
}
