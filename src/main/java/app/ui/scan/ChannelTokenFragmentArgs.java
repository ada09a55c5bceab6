/*
 * Holds the single orderUUID argument of the channel token screen and rebuilds it from a
 * navigation Bundle. fromBundle is the strict entry point because it refuses both a missing key
 * and a null value. The public constructor takes any string, so equals, hashCode and toString
 * still have to cope with null. The key read here is the one
 * OrderDetailToChannelTokenAction.getArguments writes.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.text.builder.StringBuilderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelTokenFragmentArgs implements NavArgs {
    public final String orderUUID;
    
        @Override
        public String toString() {
            return StringBuilderUtil.finish(StringBuilderUtil.prefixed("ChannelTokenFragmentArgs(orderUUID="), this.orderUUID, ")");
        }
    
        @Override
        public int hashCode() {
            String uuid = this.orderUUID;
            // Null hashes to 0, which agrees with equals, since Intrinsics.areEqual treats two
            // nulls as equal.
            return uuid != null ? uuid.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ChannelTokenFragmentArgs) {
                    ChannelTokenFragmentArgs that = (ChannelTokenFragmentArgs)other;
                    if (Intrinsics.areEqual(this.orderUUID, that.orderUUID)) {
                        return true;
                    }
                }
    
                return false;
            } else {
                return true;
            }
        }
    
    public static final ChannelTokenFragmentArgs fromBundle(Bundle bundle) {
        Class<?> clazz = ChannelTokenFragmentArgs.class;
        // A missing key and a null value are rejected with separate IllegalArgumentException
        // messages, so the exception text tells which case happened.
        if (!StringBuilderUtil.hasArgument(clazz, bundle, "orderUUID")) {
            throw new IllegalArgumentException("Required argument \"orderUUID\" is missing and does not have an android:defaultValue");
        } else {
            String string = bundle.getString("orderUUID");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"orderUUID\" is marked as non-null but was passed a null value.");
            } else {
                return new ChannelTokenFragmentArgs(string);
            }
        }
    }

    public ChannelTokenFragmentArgs(String orderUUID) {
        this.orderUUID = orderUUID;
    }
}
