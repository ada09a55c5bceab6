/*
 * Describes the navigation from the order list to the order detail screen and carries one order
 * uuid. getArguments writes it under the uuid key that OrderDetailFragmentArgs.fromBundle
 * requires, and getActionId gives the graph action.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListToOrderDetailAction implements NavDirections {
    public final String uuid;
    
        @Override
        public String toString() {
            return StringBuilderUtil.finish(StringBuilderUtil.prefixed("ActionOrderListFragmentToOrderDetailFragment(uuid="), this.uuid, ")");
        }
    
        @Override
        public int hashCode() {
            String uuid = this.uuid;
            return uuid != null ? uuid.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            // Identity short-circuits to true. Any other object must be this class with an equal
            // uuid, with two nulls counting as equal.
            if (this != other) {
                if (!(other instanceof OrderListToOrderDetailAction)) {
                    return false;
                }
    
                OrderListToOrderDetailAction that = (OrderListToOrderDetailAction)other;
                if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                    return false;
                }
            }
    
            return true;
        }
    
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A null uuid is written as is, but the receiving fromBundle throws
        // IllegalArgumentException for it, so only a non-null id opens the detail screen.
        result.putString("uuid", this.uuid);
        return result;
    }

    public OrderListToOrderDetailAction(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int getActionId() {
        return R.id.action_orderListFragment_to_orderDetailFragment;
    }
}
