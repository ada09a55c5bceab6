package app.util.text.builder;

import android.os.Bundle;

/**
 * Builds the toString text of the navigation arguments and actions, checks their bundles and
 * packs dialog arguments.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder prefixed(String prefix) {
        return newBuilder(prefix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The bundle gets the class loader of the arguments class first, so its parcelable values can
     * be read afterwards.
     */
    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
