/*
 * A shared stateless observer that, on any event value, asks the ConfigRepository singleton to
 * load its configs again.
 */
package app.ui.main.home;

import androidx.lifecycle.Observer;

import app.data.repository.ConfigRepository;

public final class ReloadObserver<T> implements Observer<Object> {
  public static final ReloadObserver INSTANCE = new ReloadObserver();

  @Override public final void onChanged(Object it) {
    ConfigRepository.Companion.getInstance().loadConfigs();
  }
}
