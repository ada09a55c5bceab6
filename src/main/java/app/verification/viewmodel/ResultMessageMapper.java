/*
 * Maps a Resource to its message while it is in error and to null otherwise, null input included;
 * observeResource feeds this into message.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

public final class ResultMessageMapper<I, O> implements Function {
    public static final ResultMessageMapper messageSelector = new ResultMessageMapper();

    @Override
    public Object apply(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.isError()) {
                return resource.message;
            }
        }
        return null;
    }
}
