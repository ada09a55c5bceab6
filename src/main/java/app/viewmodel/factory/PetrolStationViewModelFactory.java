/*
 * Creates a FuelCardListViewModel for the PetrolStation given at construction, for use with a
 * ViewModelProvider.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import app.verification.viewmodel.FuelCardListViewModel;

public final class PetrolStationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final PetrolStation petrolStation;

  public PetrolStationViewModelFactory(PetrolStation petrolStation) {
    this.petrolStation = petrolStation;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // The requested class is not read, so callers must ask for FuelCardListViewModel or a
    // supertype, or the cast fails where the result is used.
    return (T) new FuelCardListViewModel(petrolStation);
  }
}
