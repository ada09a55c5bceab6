/*
 * Click handler for order-list rows that picks its destination by order state. A created order
 * opens verification with the whole Order as argument; any other order opens the order detail
 * screen by uuid.
 */
package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.scan.ActionOrderListToVerificFragment;
import app.ui.scan.OrderListToOrderDetailAction;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final Order order;

    @Override
    public final void onClick(View it) {
        if (order.isCreated()) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            NavController controller = Navigation.findNavController(it);
            Order order = this.order;
            // The verification destination receives the Order object itself, so no uuid is needed
            // on this path.
            controller.navigate(new ActionOrderListToVerificFragment(order));
        } else {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            NavController controller = Navigation.findNavController(it);
            String uuid = order.getUuid();
            // On the detail path a null uuid throws instead of navigating.
            if (uuid == null) {
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                throw null;
            }
            controller.navigate(new OrderListToOrderDetailAction(uuid));
        }
    }


    public OrderDetailClickListener(Order order) {
        this.order = order;
    }
}
