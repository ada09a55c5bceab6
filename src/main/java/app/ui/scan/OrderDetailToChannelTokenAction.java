/*
 * Describes the navigation from order detail to the channel token screen. getActionId names the
 * graph action, and getArguments packs orderUUID under the key that
 * ChannelTokenFragmentArgs.fromBundle reads. equals and hashCode compare only orderUUID and are
 * null-safe.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailToChannelTokenAction implements NavDirections {
    public final String orderUUID;
    
        @Override
        public String toString() {
            return StringBuilderUtil.finish(StringBuilderUtil.prefixed("ActionOrderDetailFragmentToChannelTokenFragment(orderUUID="), this.orderUUID, ")");
        }
    
        @Override
        public int hashCode() {
            String orderUUID = this.orderUUID;
            return orderUUID != null ? orderUUID.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once. Otherwise, only an instance of this class with
            // an equal orderUUID is equal.
            if (this != other) {
                if (!(other instanceof OrderDetailToChannelTokenAction)) {
                    return false;
                }
    
                OrderDetailToChannelTokenAction that = (OrderDetailToChannelTokenAction)other;
                if (!Intrinsics.areEqual(this.orderUUID, that.orderUUID)) {
                    return false;
                }
            }
    
            return true;
        }
    
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A null value is still written, but the receiving fromBundle rejects a null orderUUID
        // with IllegalArgumentException, so callers must pass a non-null id.
        result.putString("orderUUID", this.orderUUID);
        return result;
    }

    public OrderDetailToChannelTokenAction(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    @Override
    public int getActionId() {
        return R.id.action_orderDetailFragment_to_channelTokenFragment;
    }
}
