/*
 * Shows pairs of strings as grid cells with a title and a description, marking one cell with a
 * check view. Each holder gets its click handler once, at creation, and that handler moves
 * selectedPosition and asks the adapter to redraw the affected cells. Binding then shows the check
 * only on the cell whose position equals selectedPosition.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jalvera.fuelcard.verification.R;

import java.util.Objects;

import kotlin.Pair;

public final class GridSingleChoiceAdapter extends ListAdapter<Pair<String, String>, BaseViewHolder> {

    /**
     * Adapter position of the checked cell, or null when none is checked. It is an index, not an
     * item, so it stays on the same index if different content is submitted.
     */
    public Integer selectedPosition;
    public OnGridChoiceSelectedListener listener;

    public GridSingleChoiceAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_single_choice, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(rootView);
        // The handler is attached at creation, not in bind, so a recycled holder keeps one handler
        // that reads its current position at click time.
        holder.itemView.setOnClickListener(new GridSingleChoiceClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final TextView txtName = (TextView) holder.getView(R.id.txtName);
        txtName.setText(getItem(position).getFirst());

        final TextView textDesc = (TextView) holder.getView(R.id.textDesc);
        textDesc.setText(getItem(position).getSecond());

        final View checkTag = holder.getView(R.id.checkTag);
        final Integer selectedPosition = this.selectedPosition;
        checkTag.setVisibility(selectedPosition != null && position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    public interface OnGridChoiceSelectedListener {
        void onChoiceSelected(int position);
    }

    public static final DiffUtil.ItemCallback<Pair<String, String>> DIFF_CALLBACK = new DiffUtil.ItemCallback<Pair<String, String>>() {
        @Override
        public boolean areContentsTheSame(Pair<String, String> oldItem, Pair<String, String> newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Pair<String, String> oldItem, Pair<String, String> newItem) {
            // With no separate key, a pair counts as the same item only when both strings are
            // equal, so editing either string is treated as a removal plus an insertion.
            return Objects.equals(oldItem, newItem);
        }
    };
}
