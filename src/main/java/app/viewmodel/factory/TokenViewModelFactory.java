/*
 * Builds an OrderDetailViewModel3 from the key string stored at construction.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.verification.viewmodel.OrderDetailViewModel3;

public final class TokenViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final String key;

  public TokenViewModelFactory(String key) {
    this.key = key;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is ignored, so only requests for OrderDetailViewModel3 or a supertype fit this
    // cast.
    return (T) new OrderDetailViewModel3(key);
  }
}
