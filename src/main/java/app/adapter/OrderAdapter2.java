/*
 * Shows paged orders, binding each row's data-binding layout to the order and to a click handler
 * that opens that order's detail screen. PagedListAdapter compares loaded pages with
 * DIFF_CALLBACK, which keys orders by uuid.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.Objects;

import app.ui.binding.ItemOrderBinding;

public final class OrderAdapter2 extends PagedListAdapter<Order, OrderAdapter2.ViewHolder> {

    /**
     * 构造订单列表
     */
    public OrderAdapter2() {
        super(DIFF_CALLBACK);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemOrderBinding binding = ItemOrderBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Order item = getItem(position);
        // A paged list returns null for placeholders whose page has not loaded yet; such rows stay
        // unbound until the data arrives and the row is bound again.
        if (item != null) {
            // A new listener is made on every bind so it always carries the order this recycled
            // holder now shows.
            final View.OnClickListener listener = new OrderClickListener2(item);
            final ItemOrderBinding binding = holder.binding;
            binding.setOrder(item);
            binding.setClickListener(listener);
            binding.executePendingBindings();
            holder.itemView.setTag(item);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemOrderBinding binding;

        public ViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<Order> DIFF_CALLBACK = new DiffUtil.ItemCallback<Order>() {
        @Override
        public boolean areContentsTheSame(Order oldItem, Order newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Order oldItem, Order newItem) {
            // The uuid is the identity key, so an order whose fields changed keeps its row and is
            // only rebound.
            return Objects.equals(oldItem.getUuid(), newItem.getUuid());
        }
    };
}
