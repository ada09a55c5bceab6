/*
 * Creates a HandoverViewModel2 around the Handover given at construction, for use with a
 * ViewModelProvider.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.verification.viewmodel.HandoverViewModel2;

public final class HandoverViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final Handover handover;

  public HandoverViewModelFactory(Handover handover) {
    this.handover = handover;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // The requested class is not read, so callers must ask for HandoverViewModel2 or a supertype.
    return (T) new HandoverViewModel2(handover);
  }
}
