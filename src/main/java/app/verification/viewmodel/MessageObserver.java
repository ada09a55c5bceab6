/*
 * Copies each message it receives, null included, into the message output of the view model it was
 * built with.
 */
package app.verification.viewmodel;

import androidx.lifecycle.Observer;

public final class MessageObserver<T> implements Observer {
    public final BaseViewModel viewModel;

    public MessageObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object obj) {
        String it = (String) obj;
        this.viewModel.message.setValue(it);
    }
}
