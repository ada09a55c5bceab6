/*
 * Shows one handover as an optional header row followed by its orders in a single list. The public
 * handover and orders fields drive everything. getItemCount and getItemViewType decide how many
 * rows exist and which one is the header, onCreateViewHolder builds a holder per type, and
 * onBindViewHolder maps a position back to the handover or to an order index. Callers set both
 * fields, and nothing here notifies RecyclerView when they change.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Handover;
import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.binding.ItemHandoverBinding;
import app.ui.binding.ItemOrderBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HandoverDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null means no header row. When set, position 0 shows it and every order moves down by one.
     */
    public Handover handover;
    /**
     * Null is treated as an empty order list in both counting and binding.
     */
    public List<Order> orders;

    // When a handover is set, position 0 is its header and the rest are its orders
    @Override
    public int getItemViewType(int position) {
        // Example: with a handover set, position 0 gives 1 and position 1 gives 2. With no
        // handover, position 0 gives 2.
        return position == 0 && handover != null ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        List<Order> orderList = orders;
        int orderCount = orderList != null ? orderList.size() : 0;
        // Example: a handover and three orders give 4 rows, three orders alone give 3, and neither
        // gives 0.
        return handover != null ? orderCount + 1 : orderCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            RecyclerView.ViewHolder viewHolder;
            // Type 1 builds the header holder and type 2 an order holder. Any other value throws,
            // so getItemViewType must only return 1 or 2.
            switch (viewType) {
                case 1:
                    ItemHandoverBinding binding = ItemHandoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(binding, "ItemHandoverBinding.infl….context), parent, false)");
                    viewHolder = new HandoverHeaderViewHolder(binding);
                    break;
                case 2:
                    ItemOrderBinding binding2 = ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(binding2, "ItemOrderBinding.inflate….context), parent, false)");
                    viewHolder = new DetailOrderViewHolder(binding2);
                    break;
                default:
                    throw new IllegalArgumentException("unknown view type");
            }
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {
            // A header holder whose handover has since become null is left as it was.
            if (holder instanceof HandoverHeaderViewHolder) {
                if (handover != null) {
                    HandoverHeaderViewHolder viewHolder = (HandoverHeaderViewHolder) holder;
                    viewHolder.binding.setHandover(handover);
                    viewHolder.binding.executePendingBindings();
                }
            } else if (holder instanceof DetailOrderViewHolder && orders != null) {
                // When a handover is set, the index is shifted by one for the header row: position 1
                // binds orders.get(0), and position 3 binds orders.get(2).
                Order it = orders.get(handover != null ? position - 1 : position);
                // A null order in the list leaves its row showing whatever it held before.
                if (it != null) {
                    DetailOrderViewHolder viewHolder = (DetailOrderViewHolder) holder;
                    // Each order row gets its own OrderClickListener, which opens that order's
                    // detail.
                    OrderClickListener presenter = new OrderClickListener(it);
                    viewHolder.binding.setOrder(it);
                    viewHolder.binding.setClickListener(presenter);
                    viewHolder.binding.executePendingBindings();
                }
            }
        }
    }

    /**
     * Holder for an order row, keeping its ItemOrderBinding.
     */
    public static final class DetailOrderViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderBinding binding;

        public DetailOrderViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the header row, which reuses the handover row layout.
     */
    public static final class HandoverHeaderViewHolder extends RecyclerView.ViewHolder {
        public final ItemHandoverBinding binding;

        public HandoverHeaderViewHolder(ItemHandoverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
