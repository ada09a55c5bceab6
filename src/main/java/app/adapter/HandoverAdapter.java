package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.ui.binding.ItemHandoverBinding;

/**
 * Handover list where rows are matched by getHandoverUuid() in b and by whole Handover in a.
 */
public final class HandoverAdapter extends k.q.j_2 {
    public static final k.r.d.q_2.d_2<Handover> DIFF_CALLBACK = new k.r.d.q_2.d_2() {

        @Override
        public boolean a(Object a, Object b) {
            return l.o.c.g.a((Handover) a, (Handover) b);
        }


        @Override
        public boolean b(Object oldItem, Object newItem) {
            return l.o.c.g.a(((Handover) oldItem).getHandoverUuid(), ((Handover) newItem).getHandoverUuid());
        }
    };

    public HandoverAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.d0 f(ViewGroup parent, int viewType) {
        if (parent == null) {
            l.o.c.g.f("parent");
            throw null;
        }
        ItemHandoverBinding binding = ItemHandoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l.o.c.g.b(binding, "ItemHandoverBinding.infl….context), parent, false)");
        return new HandoverViewHolder(binding);
    }


    @Override
    public void e(RecyclerView.d0 holder, int position) {
        HandoverViewHolder handoverViewHolder = (HandoverViewHolder) holder;
        if (handoverViewHolder == null) {
            l.o.c.g.f("holder");
            throw null;
        }
        // g(position) may return null. In that case the binding is left untouched, but the tag is
        // still set, to null.
        Handover item = (Handover) g(position);
        if (item != null) {
            // Each bound handover gets its own listener, so a tap opens the orders of the handover
            // currently shown in that row.
            HandoverClickListener presenter = new HandoverClickListener(item);
            handoverViewHolder.binding.setHandover(item);
            handoverViewHolder.binding.setClickListener(presenter);

            handoverViewHolder.binding.f();
        }
        View view = handoverViewHolder.a_4;
        l.o.c.g.b(view, "holder.itemView");
        view.setTag(item);
    }

    public static final class HandoverViewHolder extends RecyclerView.d0 {

        public final ItemHandoverBinding binding;

        public HandoverViewHolder(ItemHandoverBinding binding) {
            super(binding.f_3);
            this.binding = binding;
        }
    }
}
