package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.binding.FuelOrderItemBinding;

/**
 * Order list where rows are matched by uuid in b and by whole Order in a.
 */
public final class OrderAdapter extends k.r.d.w {

    public static final k.r.d.q_2.d_2 DIFF_CALLBACK = new k.r.d.q_2.d_2() {

        @Override
        public boolean a(Object a, Object b) {
            return l.o.c.g.a((Order) a, (Order) b);
        }


        @Override
        public boolean b(Object oldItem, Object newItem) {
            return l.o.c.g.a(((Order) oldItem).getUuid(), ((Order) newItem).getUuid());
        }
    };

    public OrderAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.d0 f(
            ViewGroup parent, int viewType) {

        if (parent == null) {
            l.o.c.g.f("parent");
            throw null;
        }
        FuelOrderItemBinding binding = FuelOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l.o.c.g.b(binding, "ItemFuelOrderBinding.inf….context), parent, false)");
        return new OrderViewHolder(binding);
    }


    @Override
    public void e(RecyclerView.d0 holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        if (orderViewHolder == null) {
            l.o.c.g.f("holder");
            throw null;
        }
        // item at this position in the current list
        Order item = (Order) c.f.get(position);
        // The selected state alternates by position: rows 0, 2 and 4 are selected, rows 1 and 3
        // are not. Because it follows position rather than the order, inserting or removing a row
        // shifts the shading onto different orders.
        boolean selected = position % 2 == 0;
        l.o.c.g.b(item, "item");
        orderViewHolder.binding.setOrder(item);
        FuelOrderItemBinding binding = orderViewHolder.binding;
        binding.setSelected(selected);
        binding.f();
        View view = orderViewHolder.a_4;
        l.o.c.g.b(view, "itemView");
        view.setTag(item);
    }

    public static final class OrderViewHolder extends RecyclerView.d0 {
        public final FuelOrderItemBinding binding;

        public OrderViewHolder(FuelOrderItemBinding binding) {
            super(binding.f_3);
            this.binding = binding;
        }
    }
}
