package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Order;

import app.trustee.ActionHandoverOrdersFragmentToOrderDetailFragment;

public final class OrderClickListener implements View.OnClickListener {
    public final Order order;


    @Override
    public final void onClick(View it) {
        l.o.c.g.b(it, "it");
        // The navigation controller is resolved from the view that was tapped.
        NavController findNavController = k.b.k.r.j0(it);

        // A null uuid throws before any navigation happens.
        String uuid = order.getUuid();
        if (uuid == null) {
            l.o.c.g.f("uuid");
            throw null;
        }

        k.b.k.r.C1(findNavController, new ActionHandoverOrdersFragmentToOrderDetailFragment(uuid));
    }


    public OrderClickListener(Order order) {
        this.order = order;
    }
}
