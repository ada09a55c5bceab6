package app.verification.viewmodel;

import androidx.lifecycle.Observer;

import app.api.Resource;

import com.jalvera.fuelcard.verification.vo.Config;

/**
 * A stateless shared instance. OrderDetailViewModel2 registers it with observeForever and removes
 * it again in onCleared.
 */
public final class ConfigObserver<T> implements Observer<Resource<Config>> {
    public static final ConfigObserver INSTANCE = new ConfigObserver();

    @Override
    public void onChanged(Resource<Config> configResource) {
        if (configResource != null) {
            // Only reads the loaded config; nothing else is done with it here.
            Config config = configResource.result;
        }
    }
}
