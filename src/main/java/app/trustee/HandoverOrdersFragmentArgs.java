/*
 * Reads the required handover identifier for the handover order list screen out of its navigation
 * bundle and exposes it as handoverUUID. It pairs with
 * ActionHandoverFragmentToHandoverOrdersFragment, which writes the same key. fromBundle rejects a
 * null bundle, a missing key and a null value, each with an exception. equals and hashCode use the
 * identifier only.
 */
package app.trustee;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class HandoverOrdersFragmentArgs implements NavArgs {
    public final String handoverUUID;

    /**
     * The constructor does not check for null; only fromBundle guarantees a non-null identifier.
     */
    public HandoverOrdersFragmentArgs(String handoverUUID) {
        this.handoverUUID = handoverUUID;
    }

    public static final HandoverOrdersFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            throw null;
        }
        bundle.setClassLoader(HandoverOrdersFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("handoverUUID")) {
            throw new IllegalArgumentException("Required argument \"handoverUUID\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for an explicit null and for a non-String value under the
        // key, and both end in the IllegalArgumentException below.
        String handoverUUID = bundle.getString("handoverUUID");
        if (handoverUUID != null) {
            return new HandoverOrdersFragmentArgs(handoverUUID);
        }
        throw new IllegalArgumentException("Argument \"handoverUUID\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof HandoverOrdersFragmentArgs)) {
                if (Intrinsics.areEqual(handoverUUID, ((HandoverOrdersFragmentArgs) obj).handoverUUID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = handoverUUID;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HandoverOrdersFragmentArgs(handoverUUID=");
        stringBuilder.append(handoverUUID);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
