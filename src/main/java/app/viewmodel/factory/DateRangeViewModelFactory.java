/*
 * Hands a ConfigViewModel the start date, end date, order status and order id given at
 * construction, passed through as they are.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.fuelcard.verification.vo.OrderStatus;

import app.verification.viewmodel.ConfigViewModel;

import java.util.Date;

public final class DateRangeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final Date startDate;
  public final Date endDate;
  public final OrderStatus status;
  public final String orderId;

  public DateRangeViewModelFactory(Date startDate, Date endDate, OrderStatus status,
      String orderId) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.status = status;
    this.orderId = orderId;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is ignored, so this factory fits only requests for ConfigViewModel or a
    // supertype; the four values are passed in constructor order.
    return (T) new ConfigViewModel(startDate, endDate, status, orderId);
  }
}
