/*
 * Maps an Order to the first entry of its refund order list; RefundOrderViewModel derives
 * refundOrder with it.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.RefundOrder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FirstRefundOrderMapper<I, O> implements Function {

    public static final FirstRefundOrderMapper firstRefundOrderSelector = new FirstRefundOrderMapper();

    @Override
    public Object apply(Object obj) {
        Order it = (Order) obj;
        // A null order, a null list and an empty list all give null.
        List<RefundOrder> list = it != null ? it.getRefundOrders() : null;
        if (list != null) {
            return (RefundOrder) CollectionsKt.firstOrNull(list);
        }
        return null;
    }
}
