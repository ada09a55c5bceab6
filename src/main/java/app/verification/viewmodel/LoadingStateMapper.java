/*
 * Maps a Resource to its isLoading flag, or to null for a null resource; bindResource uses its
 * shared instance as the loading source.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

public final class LoadingStateMapper<I, O> implements Function {
    public static final LoadingStateMapper loadingStateSelector = new LoadingStateMapper();

    @Override
    public Object apply(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            return resource.isLoading();
        }
        return null;
    }
}
