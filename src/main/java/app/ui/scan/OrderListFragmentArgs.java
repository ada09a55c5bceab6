/*
 * Holds the optional card number the order list screen opens with and rebuilds it from a
 * navigation Bundle. Unlike the order detail arguments, nothing here is required. A missing key
 * and the no-argument constructor both give a null cardNo, so anything reading cardNo must handle
 * null.
 */
package app.ui.scan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.text.builder.StringBuilderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListFragmentArgs implements NavArgs {
    public final String cardNo;
    
        @Override
        public String toString() {
            return StringBuilderUtil.finish(StringBuilderUtil.prefixed("OrderListFragmentArgs(cardNo="), this.cardNo, ")");
        }
    
        public OrderListFragmentArgs() {
            this((String)null);
        }
    
        @Override
        public int hashCode() {
            String cardNo = this.cardNo;
            return cardNo != null ? cardNo.hashCode() : 0;
        }
    
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof OrderListFragmentArgs) {
                    OrderListFragmentArgs that = (OrderListFragmentArgs)other;
                    if (Intrinsics.areEqual(this.cardNo, that.cardNo)) {
                        return true;
                    }
                }
    
                return false;
            } else {
                return true;
            }
        }
    
    public static final OrderListFragmentArgs fromBundle(Bundle bundle) {
        String cardNo;
        // Only the presence test guards the read. A key stored with null also yields null, so
        // afterwards an absent key and a null value cannot be told apart.
        if (StringBuilderUtil.hasArgument(OrderListFragmentArgs.class, bundle, "cardNo")) {
            cardNo = bundle.getString("cardNo");
        } else {
            cardNo = null;
        }

        return new OrderListFragmentArgs(cardNo);
    }

    public OrderListFragmentArgs(String cardNo) {
        this.cardNo = cardNo;
    }
}
