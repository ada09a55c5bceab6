/*
 * Maps a Resource to its message while it is in error and to null otherwise, null input included;
 * bindResource uses the shared instance.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

public final class ErrorMessageMapper<I, O> implements Function {
    public static final ErrorMessageMapper errorMessageSelector = new ErrorMessageMapper();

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
