/*
 * Copies each loading flag it receives, null included, into the loading output of the view model
 * it was built with.
 */
package app.verification.viewmodel;

import androidx.lifecycle.Observer;

public final class LoadingObserver<T> implements Observer {
    public final BaseViewModel viewModel;

    public LoadingObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        this.viewModel.loading.setValue(it);
    }
}
