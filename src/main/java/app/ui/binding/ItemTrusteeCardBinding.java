/*
 * Declares the views of one trustee card row and its three variables: the FuelCard to show, a
 * canUse flag and an OnCardSelectedListener for taps. A concrete subclass turns these into texts,
 * colors and visibility. inflate builds R.layout.item_trustee_card with the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.FuelCardAdapter2;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.FuelCard;

public abstract class ItemTrusteeCardBinding extends ViewDataBinding {
  public final ImageView canUseIcon;

  public final ImageView cardIcon;

  public final TextView balanceText;

  public final TextView balanceLabel;

  public final TextView earmarkBalanceText;

  public final TextView earmarkLabel;

  public final TextView numberText;

  public final TextView supplierNameText;

  public FuelCard card;

  public FuelCardAdapter2.OnCardSelectedListener listener;

  public Boolean canUse;

  public ItemTrusteeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView canUseIcon, View divider, ImageView cardIcon, TextView balanceText,
      TextView balanceLabel, TextView earmarkBalanceText, TextView earmarkLabel,
      TextView numberText, TextView supplierNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canUseIcon = canUseIcon;
    this.cardIcon = cardIcon;
    this.balanceText = balanceText;
    this.balanceLabel = balanceLabel;
    this.earmarkBalanceText = earmarkBalanceText;
    this.earmarkLabel = earmarkLabel;
    this.numberText = numberText;
    this.supplierNameText = supplierNameText;
  }

  /**
   * Each setter stores its value and schedules a rebind. The row is only redrawn when that pending
   * binding runs.
   */
  public abstract void setCard(FuelCard card);

  public abstract void setCanUse(Boolean canUse);

  public abstract void setListener(FuelCardAdapter2.OnCardSelectedListener listener);

  public static ItemTrusteeCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trustee_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
