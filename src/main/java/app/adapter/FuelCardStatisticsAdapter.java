/*
 * Shows a list of FuelCardStatistics, one FuelCardItemBinding row each, handing the whole
 * statistics object to the binding. ListAdapter uses DIFF_CALLBACK to work out which rows changed
 * when a new list is submitted. onCreateViewHolder builds the holder, and onBindViewHolder fills
 * it with the item at the position and tags the row view with that item. No click handling is
 * attached here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.FuelCardStatistics;

import app.ui.binding.FuelCardItemBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FuelCardStatisticsAdapter extends ListAdapter {
    /**
     * areContentsTheSame compares whole items, while areItemsTheSame compares only getNo(). Two
     * statistics with the same number but other differences therefore pass areItemsTheSame and
     * fail areContentsTheSame.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object a, Object b) {
            return Intrinsics.areEqual((FuelCardStatistics) a, (FuelCardStatistics) b);

        }


        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(((FuelCardStatistics) oldItem).getNo(), ((FuelCardStatistics) newItem).getNo());

        }
    };

    public FuelCardStatisticsAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent is rejected with an exception, so inflation always has a context to use.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        FuelCardItemBinding binding = FuelCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemFuelCardBinding.infl….context), parent, false)");
        return new StatisticsViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) holder;
        if (statisticsViewHolder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // item at this position in the current list
        FuelCardStatistics item = (FuelCardStatistics) getItem(position);
        // getItem reads the adapter's current list, and the item is checked non-null before
        // binding.
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        statisticsViewHolder.binding.setStatistics(item);
        // executePendingBindings applies the new values at once instead of on the next frame, so
        // the row shows the right item when it is measured after a rebind.
        statisticsViewHolder.binding.executePendingBindings();
        View view = statisticsViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The row view's tag is set to the item so it can be read back from the view alone.
        view.setTag(item);
    }

    /**
     * Holder that keeps the generated binding so binds reuse it without looking views up again.
     */
    public static final class StatisticsViewHolder extends RecyclerView.ViewHolder {

        public final FuelCardItemBinding binding;


        public StatisticsViewHolder(FuelCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
