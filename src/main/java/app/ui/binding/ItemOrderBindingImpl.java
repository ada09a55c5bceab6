/*
 * Binds one order row. setOrder and setClickListener store their value, set a dirty bit and
 * request a rebind. executeBindings then writes the order's texts, its status color and the row
 * click listener. No LiveData is observed, so changes inside an Order appear only after setOrder
 * or invalidateAll is called again. Bit 0x1 is the listener, 0x2 the order and 0x4 a full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id, at slot 6; the other views fill slots 0 to 5.
    sViewsWithIds.put(R.id.imgIcon, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView5;

  public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots and no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, since nothing bound here is LiveData.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvOilInfo.setTag(null);
    this.tvAmount.setTag(null);
    this.tvUuid.setTag(null);
    this.tvStatus.setTag(null);
    // Storing the binding on the root lets it be found again from a recycled row view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment leaves only 0x4, which is inside both masks 0x5 and 0x6, so the next pass
        // rebinds the listener and every order view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // 0x1 falls only under mask 0x5, so a new listener does not rewrite the texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setOrder(@Nullable Order Order) {
    this.mOrder = Order;
    synchronized(this) {
      // 0x2 falls under mask 0x6, so a new order refreshes every text and the status color but not
      // the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int tvStatusAndroidColorColorRed = 0;
    java.lang.String orderOilInfo = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String orderCreateTimeStr = null;
    com.jalvera.fuelcard.verification.vo.Order order = mOrder;
    java.lang.String orderStatusName = null;
    boolean orderIsRefundAuditing = false;
    java.lang.String orderAmountStr = null;
    java.lang.String orderUuid = null;

    // Order values are read only when the order or a full invalidation is pending; otherwise the
    // locals keep their defaults and are not applied.
    if ((dirtyFlags & 0x6L) != 0) {



                    if (order != null) {
                        // read order.orderOilInfo
                        orderOilInfo = order.getOrderOilInfo();
                        // read order.refundAuditing
                        orderIsRefundAuditing = order.isRefundAuditing();
                        // read order.statusName
                        orderStatusName = order.getStatusName();
                        // read order.amountStr
                        orderAmountStr = order.getAmountStr();
                        // read order.uuid
                        orderUuid = order.getUuid();
                        // read order.createTimeStr
                        orderCreateTimeStr = order.getCreateTimeStr();
                    }
            // An order whose refund is under audit shows its status in text_color_red, and every
            // other order shows it in text_color_light_gray.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderIsRefundAuditing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read order.refundAuditing ? @color/text_color_red : @color/text_color_light_gray
                tvStatusAndroidColorColorRed = orderIsRefundAuditing ? getColorFromResource(tvStatus, R.color.text_color_red) : getColorFromResource(tvStatus, R.color.text_color_light_gray);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // The listener is set on the row root, so a click anywhere on the row reaches it; null
            // removes it.
            this.mboundView0.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // mboundView5 shows the order's creation time string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderCreateTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOilInfo, orderOilInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, orderAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUuid, orderUuid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderStatusName);
            // The color is set on every order rebind, so a reused row does not keep the red from
            // an earlier order.
            this.tvStatus.setTextColor(tvStatusAndroidColorColorRed);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): order
      flag 2 (0x4L): null
      flag 3 (0x8L): order.refundAuditing ? @color/text_color_red : @color/text_color_light_gray
      flag 4 (0x10L): order.refundAuditing ? @color/text_color_red : @color/text_color_light_gray
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are the ones each setter passes to notifyPropertyChanged.
    if (10 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (11 == variableId) {
      setOrder((Order) variable);
    } else {
      return false;
    }
    return true;
  }
}
