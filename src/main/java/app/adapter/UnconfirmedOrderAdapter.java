/*
 * Paged list of unconfirmed Order items, each bound to an UnconfirmedOrderItemBinding together
 * with the adapter's UnconfirmedOrderListener. The binding receives that listener as its
 * presenter, whose two callbacks each take an Order. onCreateViewHolder inflates rows, and
 * onBindViewHolder sets the order, presenter and tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.binding.UnconfirmedOrderItemBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unconfirmed orders, matched by uuid in areItemsTheSame and by whole Order in areContentsTheSame. Every row shares the one
 * listener passed in.
 */
public final class UnconfirmedOrderAdapter extends PagedListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((Order) oldItem, (Order) newItem);
        }


        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(((Order) oldItem).getUuid(), ((Order) newItem).getUuid());
        }
    };

    /**
     * Shared by every row. A null listener makes each bind throw.
     */
    public final UnconfirmedOrderListener listener;

    public UnconfirmedOrderAdapter(UnconfirmedOrderListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent is rejected with an exception before any inflation.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        UnconfirmedOrderItemBinding itemBinding = UnconfirmedOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemBinding, "ItemOrderUnConfirmBindin….context), parent, false)");
        return new UnconfirmedOrderViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnconfirmedOrderViewHolder unconfirmedOrderViewHolder = (UnconfirmedOrderViewHolder) holder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // Whatever getItem returns, including null, goes to setOrder and setTag unchanged.
        Order item = (Order) getItem(position);
        UnconfirmedOrderListener presenter = listener;
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }

        unconfirmedOrderViewHolder.binding.setOrder(item);
        unconfirmedOrderViewHolder.binding.setPresenter(presenter);
        // Applies the order and presenter at once so the row is current before layout.
        unconfirmedOrderViewHolder.binding.executePendingBindings();
        View view = unconfirmedOrderViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.setTag(item);
    }

    /**
     * Callbacks a row's presenter can call, each with the Order concerned.
     */
    public interface UnconfirmedOrderListener {
        void onOrderDetail(Order order);

        void onOrderConfirm(Order order);
    }

    public static final class UnconfirmedOrderViewHolder extends RecyclerView.ViewHolder {

        public final UnconfirmedOrderItemBinding binding;

        public UnconfirmedOrderViewHolder(UnconfirmedOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
