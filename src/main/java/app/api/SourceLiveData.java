/*
 * A MediatorLiveData that mirrors whichever LiveData was last passed to setSource, detaching the
 * previous one first.
 */
package app.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SourceLiveData<T> extends MediatorLiveData<T> {
    public LiveData<T> source;
    /**
     * Passing null detaches the current source and attaches nothing; the value already held stays.
     */
    public final void setSource(LiveData<T> newSource) {
        if (this.source != null) {
            this.removeSource(this.source);
        }
        if (newSource != null) {
            addSource(newSource, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    setValue((T) value);
                }
            });
            source = newSource;
        }
    }
}
