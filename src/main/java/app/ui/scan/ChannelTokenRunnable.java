package app.ui.scan;

import com.jalvera.fuelcard.verification.ui.order.ChannelTokenFragment$CloseCallback;

/**
 * Wraps a close callback so closing the channel token screen can be passed around as a Runnable.
 */
public final class ChannelTokenRunnable implements Runnable {
    public final ChannelTokenFragment$CloseCallback callback;
    
    public ChannelTokenRunnable(final ChannelTokenFragment$CloseCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // Navigates back from the channel token screen
        k.p.a0.b.K0(this.callback.this$0).g();
    }
}
