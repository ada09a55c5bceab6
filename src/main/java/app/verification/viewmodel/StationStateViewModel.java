package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.VerificationViewModel;

/**
 * Shares the repository's hasToken instance directly instead of deriving a new LiveData.
 */
public final class StationStateViewModel extends ViewModel {
   public final VerificationViewModel userRepository = VerificationViewModel.Companion.getInstance();
   public final LiveData<Boolean> stationSelected;

   public StationStateViewModel() {
      this.stationSelected = this.userRepository.getHasToken();
   }
}
