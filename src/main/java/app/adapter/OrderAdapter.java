/*
 * Shows Order items in FuelOrderItemBinding rows, giving each row its order and a selected flag
 * that alternates with position. ListAdapter diffs newly submitted lists with DIFF_CALLBACK.
 * onCreateViewHolder inflates a row, and onBindViewHolder binds the order at that position and
 * tags the row view with it. No click listener is attached here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.binding.FuelOrderItemBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Order list where rows are matched by uuid in areItemsTheSame and by whole Order in areContentsTheSame.
 */
public final class OrderAdapter extends ListAdapter {

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object a, Object b) {
            return Intrinsics.areEqual((Order) a, (Order) b);
        }


        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(((Order) oldItem).getUuid(), ((Order) newItem).getUuid());
        }
    };

    public OrderAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        // A null parent is rejected with an exception before any inflation.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        FuelOrderItemBinding binding = FuelOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemFuelOrderBinding.inf….context), parent, false)");
        return new OrderViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        if (orderViewHolder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // item at this position in the current list
        Order item = (Order) getItem(position);
        // The flag follows the row's position, not the order: positions 0, 2 and 4 get true, and
        // 1, 3 and 5 get false. A row's value therefore changes when items are inserted or removed
        // above it and it is rebound.
        boolean selected = position % 2 == 0;
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        orderViewHolder.binding.setOrder(item);
        FuelOrderItemBinding binding = orderViewHolder.binding;
        binding.setSelected(selected);
        // Applies the order and flag immediately so the row is correct before it is laid out.
        binding.executePendingBindings();
        View view = orderViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The tag lets the bound order be read back from the row view.
        view.setTag(item);
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final FuelOrderItemBinding binding;

        public OrderViewHolder(FuelOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
