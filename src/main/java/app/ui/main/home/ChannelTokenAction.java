/*
 * Navigation direction from the main screen to the channel-token screen, carrying one order id;
 * equality and hashing depend only on that id, so two instances with the same id count as the same
 * direction.
 */
package app.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import app.util.text.builder.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelTokenAction implements NavDirections {

  public final String orderUuid;

  public ChannelTokenAction(String orderUuid) {
    this.orderUuid = orderUuid;

  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // The argument key is "orderUUID" with exactly this casing, unlike the "uuid" key that
    // OrderDetailAction writes.
    result.putString("orderUUID", this.orderUuid);
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_mainFragment_to_channelTokenFragment;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ChannelTokenAction) {
        ChannelTokenAction other = (ChannelTokenAction) o;
        // Intrinsics.areEqual treats two null ids as equal, and hashCode maps a null id to 0 to
        // match.
        if (Intrinsics.areEqual(orderUuid, other.orderUuid)) {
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
    String value = orderUuid;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderUtil.newBuilder("ActionMainFragmentToChannelTokenFragment(orderUUID=");
    return StringBuilderUtil.appendAndBuild(builder, orderUuid, ")");
  }
}
