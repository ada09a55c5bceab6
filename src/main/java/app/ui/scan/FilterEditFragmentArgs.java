/*
 * Carries the filter settings the filter edit screen opens with: a start value, an end value, an
 * optional OrderStatus and an optional card number. fromBundle rebuilds it from the Bundle that
 * OrderListToFilterEditAction.getArguments writes. Every argument is optional: absent keys give 0L
 * for the two longs and null for the others, the same value the no-argument constructor produces.
 */
package app.ui.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.text.builder.StringBuilderUtil;

import com.jalvera.fuelcard.verification.vo.OrderStatus;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FilterEditFragmentArgs implements NavArgs {
    public final long startDate;
    public final long endDate;
    public final OrderStatus orderStatus;
    public final String cardNo;

    public FilterEditFragmentArgs(long startDate, long endDate, OrderStatus orderStatus, String cardNo) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.orderStatus = orderStatus;
        this.cardNo = cardNo;
    }

    @Override
    public String toString() {
        StringBuilder result = StringBuilderUtil.prefixed("FilterEditFragmentArgs(startDate=").append(startDate)
                .append(", endDate=").append(endDate).append(", orderStatus=").append(orderStatus).append(", cardNo=");
        return StringBuilderUtil.finish(result, cardNo, ")");
    }

    public FilterEditFragmentArgs() {
        this(0L, 0L, null, null);
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, counting nulls as 0. For
        // example, startDate 1, endDate 2 and both others null give ((1*31+2)*31+0)*31+0 = 31713.
        int result = (Long.hashCode(startDate) * 31 + Long.hashCode(endDate)) * 31;
        OrderStatus orderStatus = this.orderStatus;
        int result2 = (result + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31;
        String cardNo = this.cardNo;
        return result2 + (cardNo != null ? cardNo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterEditFragmentArgs) {
                FilterEditFragmentArgs that = (FilterEditFragmentArgs)other;
                if (this.startDate == that.startDate && this.endDate == that.endDate && Intrinsics.areEqual(this.orderStatus, that.orderStatus) && Intrinsics.areEqual(this.cardNo, that.cardNo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final FilterEditFragmentArgs fromBundle(Bundle bundle) {
        OrderStatus orderStatus = null;
        boolean hasStartDate = StringBuilderUtil.hasArgument(FilterEditFragmentArgs.class, bundle, "startDate");
        long endDate = 0L;
        long startDate;
        if (hasStartDate) {
            startDate = bundle.getLong("startDate");
        } else {
            startDate = 0L;
        }

        if (bundle.containsKey("endDate")) {
            endDate = bundle.getLong("endDate");
        }

        if (bundle.containsKey("orderStatus")) {
            // The test looks at the declared type, not the value, so it passes or fails the same
            // way for every bundle. A Java enum passes because every enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(OrderStatus.class)) {
                if (!Serializable.class.isAssignableFrom(OrderStatus.class)) {
                    throw new UnsupportedOperationException(OrderStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            // If the stored value has another type, this cast throws ClassCastException. A stored
            // null yields a null orderStatus.
            orderStatus = (OrderStatus)bundle.get("orderStatus");
        }

        // getString returns null both when the key is absent and when it was written with null, so
        // the two cases give the same args.
        return new FilterEditFragmentArgs(startDate, endDate, orderStatus, bundle.containsKey("cardNo") ? bundle.getString("cardNo") : null);
    }
}
