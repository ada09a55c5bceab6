/*
 * Packs an order identifier under the "uuid" key for the navigation action from the handover order
 * list to the order detail screen. The controller takes the destination from getActionId and the
 * bundle from getArguments. Equality, hashing and the printed form depend on the identifier alone,
 * with a null identifier equal to another null and hashed to 0.
 */
package app.trustee;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHandoverOrdersFragmentToOrderDetailFragment implements NavDirections {
    public final String uuid;

    public ActionHandoverOrdersFragmentToOrderDetailFragment(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key name must match what the detail screen reads; renaming it on one side only makes
        // the argument lookup miss.
        bundle.putString("uuid", uuid);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_handoverOrdersFragment_to_orderDetailFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ActionHandoverOrdersFragmentToOrderDetailFragment)) {
                if (Intrinsics.areEqual(uuid, ((ActionHandoverOrdersFragmentToOrderDetailFragment) obj).uuid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = uuid;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionHandoverOrdersFragmentToOrderDetailFragment(uuid=");
        stringBuilder.append(uuid);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
