/*
 * Holds the uuid argument of the order detail screen and rebuilds it from a navigation Bundle.
 * OrderListToOrderDetailAction and VerificToOrderDetailAction both write this same key, so all
 * three must keep the name in step. fromBundle refuses a missing or null value, but the public
 * constructor accepts null, so the value methods handle it.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.text.builder.StringBuilderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailFragmentArgs implements NavArgs {
    public final String uuid;
    
        @Override
        public String toString() {
            return StringBuilderUtil.finish(StringBuilderUtil.prefixed("OrderDetailFragmentArgs(uuid="), this.uuid, ")");
        }
    
        @Override
        public int hashCode() {
            String uuid = this.uuid;
            // Null hashes to 0, consistent with equals, which treats two null uuids as equal
            // through Intrinsics.areEqual.
            return uuid != null ? uuid.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof OrderDetailFragmentArgs) {
                    OrderDetailFragmentArgs that = (OrderDetailFragmentArgs)other;
                    if (Intrinsics.areEqual(this.uuid, that.uuid)) {
                        return true;
                    }
                }
    
                return false;
            } else {
                return true;
            }
        }
    
    public static final OrderDetailFragmentArgs fromBundle(Bundle bundle) {
        Class<?> clazz = OrderDetailFragmentArgs.class;
        // A missing key and a null value get separate IllegalArgumentException messages, so a
        // crash report tells which case happened.
        if (!StringBuilderUtil.hasArgument(clazz, bundle, "uuid")) {
            throw new IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue");
        } else {
            String string = bundle.getString("uuid");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
            } else {
                return new OrderDetailFragmentArgs(string);
            }
        }
    }

    public OrderDetailFragmentArgs(String uuid) {
        this.uuid = uuid;
    }
}
