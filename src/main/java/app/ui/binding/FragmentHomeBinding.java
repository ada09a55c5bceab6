/*
 * Declares the view handles and the view-model slot for the home screen layout, and leaves the
 * data flow to a concrete subclass that implements setViewModel. The static inflate method builds
 * R.layout.fragment_home through ViewDataBinding with the default binding component, which creates
 * the concrete binding that fills these fields. The constructor only stores references. The text
 * views and the nested empty-state binding are written later, during the subclass's binding pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.OrderDetailViewModel2;
import com.jalvera.fuelcard.verification.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final ItemBinding layoutEmpty;

  public final ImageView chargeOffIcon;

  public final ImageView orderListIcon;

  public final ImageView refundIcon;

  public final ImageView reportIcon;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView fuelCardText;

  public final TextView chargeOffText;

  public final TextView cardNumberText;

  public final TextView orderCountText;

  public final TextView orderListText;

  public final TextView readAllText;

  public final TextView refundText;

  public final TextView reportText;

  public final TextView stationNameText;

  public OrderDetailViewModel2 viewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBinding layoutEmpty, ImageView chargeOffIcon, ImageView orderListIcon,
      ImageView refundIcon, ImageView reportIcon, ImageView imgTitle, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, CardView titleCard, TextView fuelCardText,
      TextView chargeOffText, TextView txtChargeOffRecently, TextView cardNumberText,
      TextView orderCountText, TextView txtOrderList, TextView txtReadAll, TextView txtRefund,
      TextView txtReport, TextView txtStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    // Marks layoutEmpty as nested inside this binding, so the library routes its rebind requests
    // through this one instead of scheduling them on their own.
    setContainedBinding(this.layoutEmpty);
    this.chargeOffIcon = chargeOffIcon;
    this.orderListIcon = orderListIcon;
    this.refundIcon = refundIcon;
    this.reportIcon = reportIcon;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.fuelCardText = fuelCardText;
    this.chargeOffText = chargeOffText;
    this.cardNumberText = cardNumberText;
    this.orderCountText = orderCountText;
    this.orderListText = txtOrderList;
    this.readAllText = txtReadAll;
    this.refundText = txtRefund;
    this.reportText = txtReport;
    this.stationNameText = txtStationName;
  }

  /**
   * Implementations store the view model and schedule a rebind. Nothing on screen changes until
   * that pending binding runs.
   */
  public abstract void setViewModel(OrderDetailViewModel2 viewModel);

  /**
   * attachToRoot decides whether the inflated view is added to root. When it is false, root can
   * still supply layout parameters.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
