/*
 * Holds the reject-refund screen's two required string arguments, the order and refund UUIDs, and
 * rebuilds them from a navigation Bundle. equals, hashCode and toString cover both fields, so args
 * read from bundles with the same two strings compare equal.
 */
package app.ui.scan;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class RejectRefundFragmentArgs implements NavArgs {
   public final String orderUUID;
   public final String refundUUID;

   public RejectRefundFragmentArgs(String orderUUID, String refundUUID) {
      this.orderUUID = orderUUID;
      this.refundUUID = refundUUID;
   }

   public static final RejectRefundFragmentArgs fromBundle(Bundle bundle) {
      // Sets the class loader the bundle uses when it unparcels its contents, before any key is
      // read.
      bundle.setClassLoader(RejectRefundFragmentArgs.class.getClassLoader());
      String orderUUID;
      // Each argument must be present and non-null: a missing key and a key mapped to null both
      // throw IllegalArgumentException, with different messages, and orderUUID is checked before
      // refundUUID.
      if (bundle.containsKey("orderUUID")) {
         orderUUID = bundle.getString("orderUUID");
         if (orderUUID == null) {
            throw new IllegalArgumentException("Argument \"orderUUID\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"orderUUID\" is missing and does not have an android:defaultValue");
      }

      String refundUUID;
      if (bundle.containsKey("refundUUID")) {
         refundUUID = bundle.getString("refundUUID");
         if (refundUUID == null) {
            throw new IllegalArgumentException("Argument \"refundUUID\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"refundUUID\" is missing and does not have an android:defaultValue");
      }

      return new RejectRefundFragmentArgs(orderUUID, refundUUID);
   }

   public String toString() {
      return "RejectRefundFragmentArgs(orderUUID=" + this.orderUUID + ", refundUUID=" + this.refundUUID + ")";
   }

   public int hashCode() {
      String order = this.orderUUID;
      // Computes hash(orderUUID) * 31 + hash(refundUUID), using 0 for a null field, so both fields
      // null gives 0.
      int result = (order != null ? order.hashCode() : 0) * 31;
      String refund = this.refundUUID;
      return result + (refund != null ? refund.hashCode() : 0);
   }

   public boolean equals(Object object) {
      if (this != object) {
         if (object instanceof RejectRefundFragmentArgs) {
            RejectRefundFragmentArgs that = (RejectRefundFragmentArgs)object;
            // Intrinsics.areEqual treats two nulls as equal, so instances built with null fields
            // through the constructor still compare.
            if (Intrinsics.areEqual(this.orderUUID, that.orderUUID) && Intrinsics.areEqual(this.refundUUID, that.refundUUID)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
