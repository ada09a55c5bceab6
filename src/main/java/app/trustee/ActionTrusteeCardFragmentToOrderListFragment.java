/*
 * Navigation directions for the move from the trustee card screen to the order list, carrying an
 * optional card number as the cardNo argument. getActionId names the navigation action and
 * getArguments packs cardNo into a Bundle. equals and hashCode compare by cardNo alone.
 */
package app.trustee;

import android.os.Bundle;

import com.jalvera.fuelcard.verification.R;
import androidx.navigation.NavDirections;

public final class ActionTrusteeCardFragmentToOrderListFragment implements NavDirections {
    public final String cardNo;

    /**
     * Leaves cardNo null. getArguments still writes the key, with a null value.
     */
    public ActionTrusteeCardFragmentToOrderListFragment() {
        this.cardNo = null;
    }

    public ActionTrusteeCardFragmentToOrderListFragment(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public int getActionId() {
        return R.id.action_trusteeCardFragment_to_orderListFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A fresh Bundle is built on each call, so callers may change it without affecting this
        // object.
        __result.putString("cardNo", this.cardNo);
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionTrusteeCardFragmentToOrderListFragment that = (ActionTrusteeCardFragmentToOrderListFragment) object;
        if (cardNo != null ? !cardNo.equals(that.cardNo) : that.cardNo != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null cardNo hashes to 0, consistent with equals, which treats two null card numbers as
        // equal.
        return cardNo != null ? cardNo.hashCode() : 0;
    }

    public String toString() {
        return "ActionTrusteeCardFragmentToOrderListFragment(cardNo=" + cardNo + ")";
    }
}
