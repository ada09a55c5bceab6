/*
 * Describes the navigation from order detail to the reject refund screen and carries an order id
 * and a refund id. getArguments writes both, null values included, under the keys orderUUID and
 * refundUUID, and getActionId gives the graph action. equals, hashCode and toString cover both
 * fields.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailToRejectRefundAction implements NavDirections {
    public final String orderUUID;
    public final String refundUUID;
    
        @Override
        public String toString() {
            StringBuilder stringBuilder = StringBuilderUtil.prefixed("ActionOrderDetailFragmentToRejectRefundFragment(orderUUID=").append(this.orderUUID).append(", refundUUID=");
            return StringBuilderUtil.finish(stringBuilder, this.refundUUID, ")");
        }
    
        @Override
        public int hashCode() {
            String orderUUID = this.orderUUID;
            int refundHash = 0;
            // Computes the order hash times 31 plus the refund hash, with nulls counting as 0. For
            // orderUUID "a" and refundUUID "b" this is 97*31+98 = 3105, while swapping them gives
            // 98*31+97 = 3135, so field order matters.
            int result = (orderUUID != null ? orderUUID.hashCode() : 0) * 31;
            String refundUUID = this.refundUUID;
            if (refundUUID != null) {
                refundHash = refundUUID.hashCode();
            }
    
            return result + refundHash;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof OrderDetailToRejectRefundAction)) {
                    return false;
                }
    
                OrderDetailToRejectRefundAction that = (OrderDetailToRejectRefundAction)other;
                // Both ids must match under Intrinsics.areEqual, where two nulls count as equal.
                if (!Intrinsics.areEqual(this.orderUUID, that.orderUUID) || !Intrinsics.areEqual(this.refundUUID, that.refundUUID)) {
                    return false;
                }
            }
    
            return true;
        }
    
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("orderUUID", this.orderUUID);
        result.putString("refundUUID", this.refundUUID);
        return result;
    }

    public OrderDetailToRejectRefundAction(String orderUUID, String refundUUID) {
        this.orderUUID = orderUUID;
        this.refundUUID = refundUUID;
    }

    @Override
    public int getActionId() {
        return R.id.action_orderDetailFragment_to_rejectRefundFragment;
    }
}
