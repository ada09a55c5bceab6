/*
 * Shows selectable order statuses, binding each row to its status, a selected flag and a click
 * handler that forwards the tapped status to the adapter's listener. Nothing in this class assigns
 * selectedStatus, so the highlight moves only after the owner sets it and the rows are rebound.
 * Statuses are identified by their code both when diffing and when deciding the highlight.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.OrderStatus;

import java.util.Objects;

import app.ui.binding.ItemOrderStatusBinding;

public final class OrderStatusAdapter extends ListAdapter<OrderStatus, OrderStatusAdapter.ViewHolder> {

    public final OnStatusSelectedListener listener;

    public interface OnStatusSelectedListener {
        void onStatusSelected(OrderStatus status);
    }

    /**
     * Status whose code is highlighted; null highlights no row.
     */
    public OrderStatus selectedStatus;

    public OrderStatusAdapter(OnStatusSelectedListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemOrderStatusBinding binding = ItemOrderStatusBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderStatus item = getItem(position);
        // Matching by code rather than by object keeps the highlight on the equivalent status
        // after a new list is submitted.
        final boolean isSelected = selectedStatus != null && item.getCode() == selectedStatus.getCode();
        // A handler is built on each bind so it carries the status this holder now shows.
        final View.OnClickListener listener = new OrderStatusClickListener(this, item);
        final ItemOrderStatusBinding binding = holder.binding;
        binding.setStatus(item);
        binding.setSelected(isSelected);
        binding.setClickListener(listener);
        binding.executePendingBindings();
        holder.itemView.setTag(item);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemOrderStatusBinding binding;

        public ViewHolder(ItemOrderStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<OrderStatus> DIFF_CALLBACK = new DiffUtil.ItemCallback<OrderStatus>() {
        @Override
        public boolean areContentsTheSame(OrderStatus oldItem, OrderStatus newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(OrderStatus oldItem, OrderStatus newItem) {
            return oldItem.getCode() == newItem.getCode();
        }
    };
}
