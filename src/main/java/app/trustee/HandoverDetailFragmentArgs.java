/*
 * Rebuilds the handover detail screen's required "preview" argument from a navigation bundle.
 * fromBundle checks in order: the bundle must be non-null, the key must exist, Handover must be
 * Parcelable or Serializable, and the stored value must not be null. Each failure throws instead
 * of returning. The resulting object compares, hashes and prints by the Handover it holds, so
 * equality follows Handover's own equals.
 */
package app.trustee;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalvera.fuelcard.verification.vo.Handover;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class HandoverDetailFragmentArgs implements NavArgs {
    public final Handover preview;

    /**
     * The constructor accepts any value, null included; only fromBundle enforces a non-null
     * preview.
     */
    public HandoverDetailFragmentArgs(Handover preview) {
        this.preview = preview;
    }

    public static final HandoverDetailFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            throw null;
        }
        // Setting the class loader before reading lets the bundle unparcel Handover, an app class
        // that the default loader may not find.
        bundle.setClassLoader(HandoverDetailFragmentArgs.class.getClassLoader());
        // There is no default value, so a missing key is an error rather than a fallback to null.
        if (!bundle.containsKey("preview")) {
            throw new IllegalArgumentException("Required argument \"preview\" is missing and does not have an android:defaultValue");
        }
        Handover handover;
        // The test is on the class, not the value, so if Handover implements neither interface the
        // else branch throws UnsupportedOperationException whatever the bundle holds.
        if (Parcelable.class.isAssignableFrom(com.jalvera.fuelcard.verification.vo.Handover.class)
                || Serializable.class.isAssignableFrom(com.jalvera.fuelcard.verification.vo.Handover.class)) {
            // Uses the untyped get and a cast, so a value of another type under "preview" fails
            // here with ClassCastException.
            handover = (Handover) bundle.get("preview");
            if (handover == null) {
                throw new IllegalArgumentException(
                        "Argument \"preview\" is marked as non-null but was passed a null value.");
            }
            return new HandoverDetailFragmentArgs(handover);
        } else {
            throw new UnsupportedOperationException(com.jalvera.fuelcard.verification.vo.Handover.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof HandoverDetailFragmentArgs)) {
                if (Intrinsics.areEqual(preview, ((HandoverDetailFragmentArgs) obj).preview)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Handover handover = preview;
        return handover != null ? handover.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HandoverDetailFragmentArgs(preview=");
        stringBuilder.append(preview);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
