/*
 * Builds a RefundViewModel from two strings stored at construction.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.verification.viewmodel.RefundViewModel;

public final class PairViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final String first;
  public final String second;

  public PairViewModelFactory(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // The arguments keep their given order, first then second; modelClass is ignored, so only
    // RefundViewModel requests fit.
    return (T) new RefundViewModel(first, second);
  }
}
