/*
 * Holds the order identifier for navigation from the recharge records list to an order's detail
 * screen. getActionId names the graph action and getArguments puts the identifier under "uuid".
 * equals and hashCode depend only on that identifier, so two directions built for the same order
 * are equal.
 */
package app.trustee;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRechargeRecordsFragmentToOrderDetailFragment implements NavDirections {
    public final String uuid;

    public ActionRechargeRecordsFragmentToOrderDetailFragment(String uuid) {
        // There is no null check: a null identifier is stored and later written to the bundle as a
        // null value.
        this.uuid = uuid;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_rechargeRecordsFragment_to_orderDetailFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Since the class is final, the instanceof test admits only this exact class, so
            // equality stays symmetric.
            if ((obj instanceof ActionRechargeRecordsFragmentToOrderDetailFragment)) {
                if (Intrinsics.areEqual(uuid, ((ActionRechargeRecordsFragmentToOrderDetailFragment) obj).uuid)) {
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
        stringBuilder.append("ActionRechargeRecordsFragmentToOrderDetailFragment(uuid=");
        stringBuilder.append(uuid);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
