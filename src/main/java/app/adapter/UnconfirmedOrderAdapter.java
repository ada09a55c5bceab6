package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.binding.UnconfirmedOrderItemBinding;

/**
 * Unconfirmed orders, matched by uuid in b and by whole Order in a. Every row shares the one
 * listener passed in.
 */
public final class UnconfirmedOrderAdapter extends k.q.j_2 {
    public static final k.r.d.q_2.d_2 DIFF_CALLBACK = new k.r.d.q_2.d_2() {

        @Override
        public boolean a(Object oldItem, Object newItem) {
            return l.o.c.g.a((Order) oldItem, (Order) newItem);
        }


        @Override
        public boolean b(Object oldItem, Object newItem) {
            return l.o.c.g.a(((Order) oldItem).getUuid(), ((Order) newItem).getUuid());
        }
    };

    /**
     * Required: bind throws before touching the row if this is null.
     */
    public final UnconfirmedOrderListener listener;

    public UnconfirmedOrderAdapter(UnconfirmedOrderListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }


    @Override
    public RecyclerView.d0 f(ViewGroup parent, int viewType) {
        if (parent == null) {
            l.o.c.g.f("parent");
            throw null;
        }
        UnconfirmedOrderItemBinding itemBinding = UnconfirmedOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l.o.c.g.b(itemBinding, "ItemOrderUnConfirmBindin….context), parent, false)");
        return new UnconfirmedOrderViewHolder(itemBinding);
    }


    @Override
    public void e(RecyclerView.d0 holder, int position) {
        UnconfirmedOrderViewHolder unconfirmedOrderViewHolder = (UnconfirmedOrderViewHolder) holder;
        if (holder == null) {
            l.o.c.g.f("holder");
            throw null;
        }
        Order item = (Order) g(position);
        UnconfirmedOrderListener presenter = listener;
        if (listener == null) {
            l.o.c.g.f("listener");
            throw null;
        }

        unconfirmedOrderViewHolder.binding.setOrder(item);
        // All rows share the same listener instance; the order set just above is what tells the
        // rows apart.
        unconfirmedOrderViewHolder.binding.setPresenter(presenter);
        unconfirmedOrderViewHolder.binding.f();
        View view = unconfirmedOrderViewHolder.a_4;
        l.o.c.g.b(view, "itemView");
        view.setTag(item);
    }

    /**
     * Row callbacks: opening an order's detail and confirming an order.
     */
    public interface UnconfirmedOrderListener {
        void onOrderDetail(Order order);

        void onOrderConfirm(Order order);
    }

    public static final class UnconfirmedOrderViewHolder extends RecyclerView.d0 {

        public final UnconfirmedOrderItemBinding binding;

        public UnconfirmedOrderViewHolder(UnconfirmedOrderItemBinding binding) {
            super(binding.f_3);
            this.binding = binding;
        }
    }
}
