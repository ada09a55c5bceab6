/*
 * Creates an OrderDetailViewModel around the Order given at construction, for use with a
 * ViewModelProvider.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.fuelcard.verification.vo.Order;

import app.verification.viewmodel.OrderDetailViewModel;

public final class OrderViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final Order order;

  public OrderViewModelFactory(Order order) {
    this.order = order;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // The requested class is not read, so callers must ask for OrderDetailViewModel or a
    // supertype.
    return (T) new OrderDetailViewModel(order);
  }
}
