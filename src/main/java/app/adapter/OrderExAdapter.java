/*
 * Paged list of OrderEx wrappers in which some entries are header rows and the rest plain order
 * rows, both bound to the wrapped Order. getItemViewType reads isHeader() to pick the row type,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder binds the Order, attaches
 * an OrderDetailClickListener and tags the row. DIFF_CALLBACK identifies entries by the uuid of
 * the wrapped order.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.OrderEx;

import app.ui.binding.ItemHeadOrderBinding;
import app.ui.binding.ItemOrderBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OrderExAdapter extends PagedListAdapter<OrderEx, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<OrderEx> DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object a, Object b) {
            return Intrinsics.areEqual((OrderEx) a, (OrderEx) b);
        }


        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Both items must carry a non-null Order, since getOrder() is dereferenced without a
            // check. A null uuid on both sides counts as the same item.
            return Intrinsics.areEqual(((OrderEx) oldItem).getOrder().getUuid(), ((OrderEx) newItem).getOrder().getUuid());
        }
    };

    public OrderExAdapter() {
        super(DIFF_CALLBACK);
    }

    // Header rows use type 1, plain order rows type 2
    @Override
    public int getItemViewType(int position) {
        // A null item falls through to type 2, so it gets a plain order holder.
        OrderEx item = getItem(position);
        return item != null && item.isHeader() ? 1 : 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            // A null parent is rejected with an exception before any inflation.
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // Only types 1 and 2 are built, so getItemViewType must never return any other value.
        switch (viewType) {
            case 1:
                ItemHeadOrderBinding headBinding = ItemHeadOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkExpressionValueIsNotNull(headBinding, "ItemHeadOrderBinding.inf….context), parent, false)");
                return new HeaderOrderViewHolder(headBinding);
            case 2:
                ItemOrderBinding itemBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkExpressionValueIsNotNull(itemBinding, "ItemOrderBinding.inflate….context), parent, false)");
                return new ListOrderViewHolder(itemBinding);
            default:
                throw new IllegalArgumentException("unknown view type");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        OrderEx item = getItem(position);
        // Binding needs an Order. A null item, or an item without an order, leaves the holder
        // showing its previous content and tag.
        Order order = item != null ? item.getOrder() : null;
        if (order != null) {
            // The holder class, not isHeader(), decides which binding is filled, so this relies on
            // getItemViewType having given the matching type.
            if (holder instanceof HeaderOrderViewHolder) {
                HeaderOrderViewHolder headHolder = (HeaderOrderViewHolder) holder;
                OrderDetailClickListener presenter = new OrderDetailClickListener(order);
                headHolder.binding.setOrder(order);
                headHolder.binding.setClickListener(presenter);

                headHolder.binding.executePendingBindings();
                View view = headHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // The row is tagged with the Order, not the OrderEx wrapper.
                view.setTag(order);
                return;
            }
            if (holder instanceof ListOrderViewHolder) {
                ListOrderViewHolder listHolder = (ListOrderViewHolder) holder;
                // Header and plain rows get the same click behaviour, each with a listener for its
                // own order.
                OrderDetailClickListener orderDetailClickListener = new OrderDetailClickListener(order);
                listHolder.binding.setOrder(order);
                listHolder.binding.setClickListener(orderDetailClickListener);

                listHolder.binding.executePendingBindings();
                View view = listHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                view.setTag(order);
            }
        }
    }

    /**
     * Holder for header rows, keeping the ItemHeadOrderBinding.
     */
    public static final class HeaderOrderViewHolder extends RecyclerView.ViewHolder {

        public final ItemHeadOrderBinding binding;

        public HeaderOrderViewHolder(ItemHeadOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for plain order rows, keeping the ItemOrderBinding.
     */
    public static final class ListOrderViewHolder extends RecyclerView.ViewHolder {

        public final ItemOrderBinding binding;

        public ListOrderViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
