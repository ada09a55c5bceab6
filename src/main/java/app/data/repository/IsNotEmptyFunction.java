/*
 * Stateless string check shared through INSTANCE: true for a non-empty string, false for an empty
 * one, and null for null input.
 */
package app.data.repository;

import androidx.arch.core.util.Function;

public final class IsNotEmptyFunction implements Function<String, Boolean> {
    public static final IsNotEmptyFunction INSTANCE = new IsNotEmptyFunction();

    @Override
    public Boolean apply(String input) {
        return input != null ? input.length() > 0 : null;
    }

}
