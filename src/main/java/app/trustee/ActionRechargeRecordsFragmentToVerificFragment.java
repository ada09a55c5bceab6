/*
 * Carries an optional Order to the verification screen when leaving the recharge records list. The
 * no-argument constructor supplies null. getArguments decides at run time whether to write the
 * order as a Parcelable or as a Serializable under the "order" key. equals and hashCode rely on
 * Order's own equals and hashCode, with null equal to null and hashed to 0.
 */
package app.trustee;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRechargeRecordsFragmentToVerificFragment implements NavDirections {
    public final Order order;

    public ActionRechargeRecordsFragmentToVerificFragment(Order order) {
        this.order = order;
    }

    /**
     * Delegates with null, so navigating without an order still puts a null "order" entry in the
     * bundle when Order is Parcelable or Serializable.
     */
    public ActionRechargeRecordsFragmentToVerificFragment() {
        this(null);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first; if Order implements neither interface, the "order" key is
        // left out and the bundle stays empty.
        if (Parcelable.class.isAssignableFrom(Order.class)) {
            bundle.putParcelable("order", order);
        } else if (Serializable.class.isAssignableFrom(Order.class)) {
            // The cast through Object lets the compiler accept the conversion, which is only
            // reached when Order is Serializable.
            bundle.putSerializable("order", (Serializable) (Object) order);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_rechargeRecordsFragment_to_verificFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ActionRechargeRecordsFragmentToVerificFragment)) {
                if (Intrinsics.areEqual(order, ((ActionRechargeRecordsFragmentToVerificFragment) obj).order)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Order order = this.order;
        return order != null ? order.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionRechargeRecordsFragmentToVerificFragment(order=");
        stringBuilder.append(order);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
