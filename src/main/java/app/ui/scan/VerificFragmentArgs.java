/*
 * Holds the optional Order the verification screen opens with and rebuilds it from a navigation
 * Bundle. A missing key and the no-argument constructor both give a null order. equals and
 * hashCode delegate to Order's own methods, so two args are equal exactly when their orders are,
 * nulls included.
 */
package app.ui.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.vo.Order;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VerificFragmentArgs implements NavArgs {
    public final Order order;
    
        @Override
        public String toString() {
            return StringBuilderUtil.prefixed("VerificFragmentArgs(order=").append(this.order).append(")").toString();
        }
    
        public VerificFragmentArgs() {
            this((Order)null);
        }
    
        @Override
        public int hashCode() {
            Order order2 = this.order;
            return order2 != null ? order2.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof VerificFragmentArgs) {
                    VerificFragmentArgs that = (VerificFragmentArgs)other;
                    if (Intrinsics.areEqual(this.order, that.order)) {
                        return true;
                    }
                }
    
                return false;
            } else {
                return true;
            }
        }
    
    public static final VerificFragmentArgs fromBundle(Bundle bundle) {
        Order order = null;
        if (StringBuilderUtil.hasArgument(VerificFragmentArgs.class, bundle, "order")) {
            // The test runs only when the key is present and depends only on Order's declared
            // type. It throws UnsupportedOperationException if Order is neither Parcelable nor
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(Order.class) && !Serializable.class.isAssignableFrom(Order.class)) {
                throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // If the stored value has another type, this cast throws ClassCastException.
            order = (Order)bundle.get("order");
        }

        return new VerificFragmentArgs(order);
    }

    public VerificFragmentArgs(Order order) {
        this.order = order;
    }
}
