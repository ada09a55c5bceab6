package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared executors. diskIO gets a thread per waiting task, because the service's print
 * queue worker occupies one for as long as it runs.
 */
public final class AppExecutors {

    private AppExecutors() {
    }

    public static final Executor diskIO = Executors.newCachedThreadPool();
    public static final Executor networkIO = Executors.newFixedThreadPool(3);
    public static final Executor mainThread = new MainThreadExecutor();

    // Posts each task to the main looper.
    private static final class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
