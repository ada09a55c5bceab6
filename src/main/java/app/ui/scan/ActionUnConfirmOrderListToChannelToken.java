/*
 * Navigation directions from the unconfirmed order list to the channel token screen, carrying a
 * single order UUID string. It is passed on under the key "orderUUID", and equality and hashing
 * depend on that string only, with null handled on both sides.
 */
package app.ui.scan;

import android.os.Bundle;

import com.jalvera.fuelcard.verification.R;

import androidx.navigation.NavDirections;

public final class ActionUnConfirmOrderListToChannelToken implements NavDirections {
  public final String orderUUID;

  public ActionUnConfirmOrderListToChannelToken(String orderUUID) {
    this.orderUUID = orderUUID;
  }

  @Override
  public int getActionId() {
    return R.id.action_unConfirmOrderListFragment_to_channelTokenFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key here is "orderUUID", not the "uuid" used by the order-detail directions; a null
    // value is still put under this key.
    __result.putString("orderUUID", this.orderUUID);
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
    ActionUnConfirmOrderListToChannelToken that = (ActionUnConfirmOrderListToChannelToken) object;
    if (orderUUID != null ? !orderUUID.equals(that.orderUUID) : that.orderUUID != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return orderUUID != null ? orderUUID.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ActionUnConfirmOrderListFragmentToChannelTokenFragment(orderUUID=" + orderUUID + ")";
  }
}
