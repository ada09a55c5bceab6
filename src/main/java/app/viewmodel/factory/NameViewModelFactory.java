/*
 * Creates an OrderListViewModel from key.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.verification.viewmodel.OrderListViewModel;

public final class NameViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  /**
   * Not final, so each create call passes on whatever value key holds at that moment.
   */
  public String key;

  public NameViewModelFactory(String key) {
    this.key = key;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is ignored, so only OrderListViewModel requests fit.
    return (T) new OrderListViewModel(key);
  }
}
