/*
 * Navigation direction from the main screen to the order list, with an optional card number as its
 * only argument; HomeFragment builds it with null.
 */
package app.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import app.util.text.builder.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListAction implements NavDirections {

  /**
   * 卡号,可无.
   */
  public final String cardNo;

  /**
   * The no-argument form delegates with null, giving a direction equal to new
   * OrderListAction(null).
   */
  public OrderListAction() {
    this(null);
  }

  public OrderListAction(String cardNo) {
    this.cardNo = cardNo;
  }

  @Override
  public int getActionId() {
    return R.id.action_mainFragment_to_orderListFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // The "cardNo" key is always written, holding null when no card was given, so the bundle never
    // lacks the key.
    result.putString("cardNo", this.cardNo);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof OrderListAction) {
        OrderListAction other = (OrderListAction) o;
        if (Intrinsics.areEqual(cardNo, other.cardNo)) {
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
    String value = cardNo;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderUtil.newBuilder("ActionMainFragmentToOrderListFragment(cardNo=");
    return StringBuilderUtil.appendAndBuild(builder, cardNo, ")");
  }
}
