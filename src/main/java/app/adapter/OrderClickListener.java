/*
 * Click handler for an order row that navigates from the handover orders screen to the order
 * detail screen, passing the order's uuid.
 */
package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Order;

import app.trustee.ActionHandoverOrdersFragmentToOrderDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class OrderClickListener implements View.OnClickListener {
    public final Order order;


    @Override
    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        NavController findNavController = Navigation.findNavController(it);

        String uuid = order.getUuid();
        // A null uuid is rejected with an exception instead of navigating, so every order bound
        // with this listener needs a uuid.
        if (uuid == null) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            throw null;
        }

        findNavController.navigate(new ActionHandoverOrdersFragmentToOrderDetailFragment(uuid));
    }


    public OrderClickListener(Order order) {
        this.order = order;
    }
}
