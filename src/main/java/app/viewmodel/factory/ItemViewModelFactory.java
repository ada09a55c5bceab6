/*
 * Builds a HandoverListViewModel from the string value stored at construction.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.verification.viewmodel.HandoverListViewModel;

public final class ItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final String value;

  public ItemViewModelFactory(String value) {
    this.value = value;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is ignored, so only requests for HandoverListViewModel or a supertype fit this
    // cast.
    return (T) new HandoverListViewModel(value);
  }
}
