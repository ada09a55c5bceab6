/*
 * Supplies a ViewModelProvider with an AutoPrintViewModel built around one AutoPrintSwitchDao.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.database.AutoPrintSwitchDao;
import app.verification.viewmodel.AutoPrintViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AutoPrintSwitchViewModelFactory
    extends ViewModelProvider.NewInstanceFactory {

  public final AutoPrintSwitchDao autoPrintSwitchDao;

  public AutoPrintSwitchViewModelFactory(AutoPrintSwitchDao autoPrintSwitchDao) {
    // The Kotlin null check throws on a null DAO, so create always has one to pass on.
    if (autoPrintSwitchDao == null) {
      Intrinsics.checkNotNullParameter(autoPrintSwitchDao, "autoPrintSwitchDao");
      throw null;
    }
    this.autoPrintSwitchDao = autoPrintSwitchDao;
  }

  @SuppressWarnings("unchecked")
  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is not consulted, so the factory fits only requests for AutoPrintViewModel or a
    // supertype.
    return (T) new AutoPrintViewModel(autoPrintSwitchDao);
  }
}
