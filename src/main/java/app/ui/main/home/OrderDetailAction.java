/*
 * Navigation direction from the main screen to an order's detail screen, holding the order id that
 * HomeFragment passes when an order is tapped; equality, hash and text form are all driven by that
 * single id.
 */
package app.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import app.util.text.builder.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailAction implements NavDirections {

  public final String uuid;

  public OrderDetailAction(String uuid) {
    this.uuid = uuid;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // Stored under the key "uuid"; a null id is still put into the bundle rather than left out.
    result.putString("uuid", this.uuid);
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_mainFragment_to_orderDetailFragment;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof OrderDetailAction) {
        OrderDetailAction other = (OrderDetailAction) o;
        if (Intrinsics.areEqual(uuid, other.uuid)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = uuid;
    // A null id hashes to 0, consistent with equals treating two null ids as equal.
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderUtil.newBuilder("ActionMainFragmentToOrderDetailFragment(uuid=");
    return StringBuilderUtil.appendAndBuild(builder, uuid, ")");
  }
}
