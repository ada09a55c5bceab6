/*
 * Handles a click on one order row: it finds the NavController that owns the clicked view and
 * navigates to the order detail destination, passing the order's uuid.
 */
package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Order;

import app.ui.scan.ActionRefundOrderListToOrderDetail;
import androidx.navigation.Navigation;

public final class OrderClickListener2 implements View.OnClickListener {

    public final Order order;

    public OrderClickListener2(Order order) {
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        final NavController controller = Navigation.findNavController(v);
        final String uuid = order.getUuid();
        controller.navigate(new ActionRefundOrderListToOrderDetail(uuid));
    }
}
