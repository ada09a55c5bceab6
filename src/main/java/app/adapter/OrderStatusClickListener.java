/*
 * Handles a click on one status row by passing its fixed status to the adapter's listener, read at
 * click time and skipped when null.
 */
package app.adapter;

import android.view.View;

import com.jalvera.fuelcard.verification.vo.OrderStatus;

public final class OrderStatusClickListener implements View.OnClickListener {

    public final OrderStatusAdapter adapter;
    public final OrderStatus status;

    public OrderStatusClickListener(OrderStatusAdapter adapter, OrderStatus status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public final void onClick(View v) {
        final OrderStatusAdapter.OnStatusSelectedListener listener = adapter.listener;
        if (listener != null) {
            listener.onStatusSelected(this.status);
        }
    }
}
