/*
 * Describes the navigation from the order list to the filter edit screen and packs the current
 * filter values into the Bundle that FilterEditFragmentArgs.fromBundle reads back. Every field is
 * optional. The no-argument constructor gives 0L for both longs and null for the others, which
 * matches what fromBundle yields for absent keys. equals and hashCode use all four fields in
 * declaration order, the same way the receiving args class does.
 */
package app.ui.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.OrderStatus;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListToFilterEditAction implements NavDirections {
    
        public final long startDate;
        public final long endDate;
        public final OrderStatus orderStatus;
        public final String cardNo;
    
        @Override
        public String toString() {
            StringBuilder builder = StringBuilderUtil.prefixed("ActionOrderListFragmentToFilterEditFragment(startDate=").append(this.startDate).append(", endDate=").append(this.endDate).append(", orderStatus=").append(this.orderStatus).append(", cardNo=");
            return StringBuilderUtil.finish(builder, this.cardNo, ")");
        }
    
        @Override
        public int hashCode() {
            // With every field at its default, each term is 0 and so is the hash. A non-zero
            // endDate alone, say 5, gives (0*31+5)*31*31 = 4805.
            int result = (Long.hashCode(this.startDate) * 31 + Long.hashCode(this.endDate)) * 31;
            OrderStatus orderStatus = this.orderStatus;
            int result2 = (result + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31;
            String cardNo = this.cardNo;
            result2 += cardNo != null ? cardNo.hashCode() : 0;
            return result2;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof OrderListToFilterEditAction) {
                    OrderListToFilterEditAction that = (OrderListToFilterEditAction)other;
                    if (this.startDate == that.startDate && this.endDate == that.endDate && Intrinsics.areEqual(this.orderStatus, that.orderStatus) && Intrinsics.areEqual(this.cardNo, that.cardNo)) {
                        return true;
                    }
                }
    
                return false;
            } else {
                return true;
            }
        }

    public OrderListToFilterEditAction() {
        this(0L, 0L, null, null);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putLong("startDate", startDate);
        result.putLong("endDate", endDate);
        // The branch depends only on the declared type of OrderStatus, not on the value, and an
        // enum would take the Serializable path. A null orderStatus is still written under the
        // key, and fromBundle casts it back to null.
        if (Parcelable.class.isAssignableFrom(OrderStatus.class)) {
            result.putParcelable("orderStatus", (Parcelable) (Object) orderStatus);
        } else if (Serializable.class.isAssignableFrom(OrderStatus.class)) {
            result.putSerializable("orderStatus", (Serializable) (Object) orderStatus);
        }

        result.putString("cardNo", cardNo);
        return result;
    }

    public OrderListToFilterEditAction(long startDate, long endDate, OrderStatus orderStatus, String cardNo) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.orderStatus = orderStatus;
        this.cardNo = cardNo;
    }

    @Override
    public int getActionId() {
        return R.id.action_orderListFragment_to_filterEditFragment;
    }
}
