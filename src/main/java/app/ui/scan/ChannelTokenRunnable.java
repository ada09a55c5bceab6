package app.ui.scan;

import com.jalvera.fuelcard.verification.ui.order.ChannelTokenFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Wraps the fragment so closing the channel token screen can be passed around as a Runnable.
 */
public final class ChannelTokenRunnable implements Runnable {
    public final ChannelTokenFragment fragment;
    
    public ChannelTokenRunnable(final ChannelTokenFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // Navigates back from the channel token screen
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
