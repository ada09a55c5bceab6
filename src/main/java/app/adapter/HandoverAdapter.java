/*
 * Paged list of Handover records, each shown through an ItemHandoverBinding with a
 * HandoverClickListener that navigates to that handover's orders. PagedListAdapter supplies items
 * by position from the current paged list and uses DIFF_CALLBACK when a new list arrives.
 * onCreateViewHolder inflates the row and onBindViewHolder fills it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.ui.binding.ItemHandoverBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handover list where rows are matched by getHandoverUuid() in areItemsTheSame and by whole Handover in areContentsTheSame.
 */
public final class HandoverAdapter extends PagedListAdapter {
    public static final DiffUtil.ItemCallback<Handover> DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object a, Object b) {
            return Intrinsics.areEqual((Handover) a, (Handover) b);
        }


        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(((Handover) oldItem).getHandoverUuid(), ((Handover) newItem).getHandoverUuid());
        }
    };

    public HandoverAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent is rejected with an exception before any inflation.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        ItemHandoverBinding binding = ItemHandoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemHandoverBinding.infl….context), parent, false)");
        return new HandoverViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HandoverViewHolder handoverViewHolder = (HandoverViewHolder) holder;
        if (handoverViewHolder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // getItem(position) may return null. In that case the binding is left untouched, but the tag is
        // still set, to null.
        Handover item = (Handover) getItem(position);
        if (item != null) {
            // A new listener per bind ties the click to the handover now held in this recycled
            // holder.
            HandoverClickListener presenter = new HandoverClickListener(item);
            handoverViewHolder.binding.setHandover(item);
            handoverViewHolder.binding.setClickListener(presenter);

            // Pushes the handover and listener into the views immediately rather than on the next
            // frame.
            handoverViewHolder.binding.executePendingBindings();
        }
        View view = handoverViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        view.setTag(item);
    }

    /**
     * Keeps the inflated binding so each bind can set values on it directly.
     */
    public static final class HandoverViewHolder extends RecyclerView.ViewHolder {

        public final ItemHandoverBinding binding;

        public HandoverViewHolder(ItemHandoverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
