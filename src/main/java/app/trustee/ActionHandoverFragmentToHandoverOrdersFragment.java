/*
 * Carries one handover identifier as the argument of a navigation action from the handover screen
 * to its order list. NavController reads getActionId to pick the action and getArguments to build
 * the destination's bundle. The "handoverUUID" key written here is the one
 * HandoverOrdersFragmentArgs.fromBundle reads back. equals, hashCode and toString all work from
 * that single field, so two instances with the same identifier are interchangeable.
 */
package app.trustee;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHandoverFragmentToHandoverOrdersFragment implements NavDirections {
    /**
     * May be null here, but the receiving fromBundle rejects a null value with
     * IllegalArgumentException.
     */
    public final String handoverUUID;

    public ActionHandoverFragmentToHandoverOrdersFragment(String handoverUUID) {
        this.handoverUUID = handoverUUID;
    }

    @Override
    public Bundle getArguments() {
        // A fresh bundle is built on each call, so changing one returned bundle never affects a
        // later navigation.
        Bundle bundle = new Bundle();
        bundle.putString("handoverUUID", handoverUUID);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_handoverFragment_to_handoverOrdersFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ActionHandoverFragmentToHandoverOrdersFragment)) {
                if (Intrinsics.areEqual(handoverUUID, ((ActionHandoverFragmentToHandoverOrdersFragment) obj).handoverUUID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = handoverUUID;
        // Null-safe to match equals: a null identifier hashes to 0 and equals another null.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionHandoverFragmentToHandoverOrdersFragment(handoverUUID=");
        stringBuilder.append(handoverUUID);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
