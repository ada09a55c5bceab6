/*
 * Navigation directions from the refund order list to the order detail screen, carrying one uuid
 * string. getArguments stores it under the key "uuid" even when it is null, and equality, hashing
 * and toString depend on that string alone.
 */
package app.ui.scan;

import android.os.Bundle;

import com.jalvera.fuelcard.verification.R;

import androidx.navigation.NavDirections;

public final class ActionRefundOrderListToOrderDetail implements NavDirections {
  public final String uuid;

  public ActionRefundOrderListToOrderDetail(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public int getActionId() {
    return R.id.action_refundOrderListFragment_to_orderDetailFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putString("uuid", this.uuid);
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
    ActionRefundOrderListToOrderDetail that = (ActionRefundOrderListToOrderDetail) object;
    // Two directions are equal when both uuids are null or both are equal strings; hashCode
    // returns 0 for a null uuid to stay consistent with this.
    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return uuid != null ? uuid.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ActionRefundOrderListFragmentToOrderDetailFragment(uuid=" + uuid + ")";
  }
}
