/*
 * Abstract data binding for the item_order row layout. It exposes four text views and holds the
 * Order and click listener variables that the row displays. inflate builds a row from that layout,
 * and ItemOrderBindingImpl implements the two setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOilInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvUuid;

  @NonNull
  public final TextView tvStatus;

  /**
   * Both variables may be null. The row then has no click listener and its order texts are set to
   * null.
   */
  public View.OnClickListener mClickListener;

  public Order mOrder;

  public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvOilInfo, TextView tvAmount, TextView tvUuid, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOilInfo = tvOilInfo;
    this.tvAmount = tvAmount;
    this.tvUuid = tvUuid;
    this.tvStatus = tvStatus;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setOrder(@Nullable Order order);

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast holds only if item_order's binding class is this type.
    return (ItemOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
