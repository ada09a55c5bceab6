package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.scan.ActionOrderListToVerificFragment;
import app.ui.scan.OrderListToOrderDetailAction;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final Order order;

    @Override
    public final void onClick(View it) {
        // A created order opens the verification screen and passes the whole Order. Every other
        // order opens the detail screen and passes only its uuid.
        if (order.isCreated()) {
            l.o.c.g.b(it, "it");
            NavController controller = k.b.k.r.j0(it);
            Order order = this.order;
            k.b.k.r.C1(controller, new ActionOrderListToVerificFragment(order));
        } else {
            l.o.c.g.b(it, "it");
            NavController controller = k.b.k.r.j0(it);
            String uuid = order.getUuid();
            // Only the detail branch needs the uuid. A null uuid throws there before any
            // navigation.
            if (uuid == null) {
                l.o.c.g.f("uuid");
                throw null;
            }
            k.b.k.r.C1(controller, new OrderListToOrderDetailAction(uuid));
        }
    }


    public OrderDetailClickListener(Order order) {
        this.order = order;
    }
}
