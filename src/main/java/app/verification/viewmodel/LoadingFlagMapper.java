/*
 * Maps a Resource to its isLoading flag, or to null for a null resource; observeResource feeds
 * this into loading when skipLoading is false.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

public final class LoadingFlagMapper<I, O> implements Function {
    public static final LoadingFlagMapper loadingFlagSelector = new LoadingFlagMapper();

    @Override
    public Object apply(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            return resource.isLoading();
        }
        return null;
    }
}
