/*
 * Navigation directions for the move from the order list to the verification screen. They carry
 * one Order, which is null when the no-argument constructor is used. A NavController reads the
 * action id and the argument bundle. equals and hashCode look only at the order, so two directions
 * holding equal orders are interchangeable.
 */
package app.ui.scan;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ActionOrderListToVerificFragment implements NavDirections {
  public final Order order;

  public ActionOrderListToVerificFragment() {
    order = null;
  }

  public ActionOrderListToVerificFragment(Order order) {
    this.order = order;
  }

  @Override
  public int getActionId() {
    return R.id.action_orderListFragment_to_verificFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Order's type is checked at run time: if Parcelable it goes under "order" as a parcelable,
    // else if Serializable as a serializable, and if neither the bundle stays empty.
    if (Parcelable.class.isAssignableFrom(Order.class)) {
      __result.putParcelable("order", (Parcelable) this.order);
    } else if (Serializable.class.isAssignableFrom(Order.class)) {
      __result.putSerializable("order", (Serializable) (Object) this.order);
    }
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
    ActionOrderListToVerificFragment that = (ActionOrderListToVerificFragment) object;
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return order != null ? order.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ActionOrderListFragmentToVerificFragment(order=" + order + ")";
  }
}
