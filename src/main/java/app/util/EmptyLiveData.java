package app.util;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null from the start and never changes. Observers get that null once,
 * which lets a switchMap clear what it showed for the previous input.
 */
public final class EmptyLiveData<T> extends LiveData<T> {

    private EmptyLiveData() {
        super(null);
    }

    public static <T> LiveData<T> empty() {
        return new EmptyLiveData<>();
    }
}
