/*
 * Builds a StatisticsViewModel2 from the integer id stored at construction.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.verification.viewmodel.StatisticsViewModel2;

public final class IdViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final int itemId;

  public IdViewModelFactory(int itemId) {
    this.itemId = itemId;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is ignored, so only requests for StatisticsViewModel2 or a supertype fit this
    // cast.
    return (T) new StatisticsViewModel2(itemId);
  }
}
