/*
 * Describes the navigation from the verification screen to the order detail screen. It carries one
 * order uuid under the same key OrderListToOrderDetailAction uses, so both routes feed
 * OrderDetailFragmentArgs.fromBundle alike. getActionId gives the graph action.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class VerificToOrderDetailAction implements NavDirections {
    public final String uuid;
    
        @Override
        public String toString() {
            return StringBuilderUtil.finish(StringBuilderUtil.prefixed("ActionVerificFragmentToOrderDetailFragment(uuid="), this.uuid, ")");
        }
    
        @Override
        public int hashCode() {
            // Null maps to 0, which agrees with equals treating two null uuids as equal.
            String uuid = this.uuid;
            return uuid != null ? uuid.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof VerificToOrderDetailAction)) {
                    return false;
                }
    
                VerificToOrderDetailAction that = (VerificToOrderDetailAction)other;
                if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                    return false;
                }
            }
    
            return true;
        }
    
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Writing a null uuid is allowed here, but the order detail side throws
        // IllegalArgumentException on it, so the caller must supply a non-null id.
        result.putString("uuid", this.uuid);
        return result;
    }

    public VerificToOrderDetailAction(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int getActionId() {
        return R.id.action_verificFragment_to_orderDetailFragment;
    }
}
