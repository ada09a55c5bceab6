/*
 * Builds a RefundOrderViewModel from the code string held since construction.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.verification.viewmodel.RefundOrderViewModel;

public final class CodeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final String code;

  public CodeViewModelFactory(String code) {
    this.code = code;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // The requested class is ignored, so only a request for RefundOrderViewModel or a supertype
    // fits; any other class fails where the result is used.
    return (T) new RefundOrderViewModel(code);
  }
}
