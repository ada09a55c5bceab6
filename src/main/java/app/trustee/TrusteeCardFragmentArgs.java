/*
 * Holds and reads the navigation arguments of the trustee card screen: a select-mode flag, a flag
 * for arriving from station choice, and the chosen PetrolStation. fromBundle rebuilds the
 * arguments from a Bundle, enforcing which keys are required and applying the one default. equals,
 * hashCode and toString cover all three fields.
 */
package app.trustee;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.io.Serializable;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class TrusteeCardFragmentArgs implements NavArgs {
    public final boolean isSelectMode;
    public final boolean isFromStationChoose;
    /**
     * Never null when built by fromBundle, which rejects a null station.
     */
    public final PetrolStation station;

    public TrusteeCardFragmentArgs(boolean isSelectMode, boolean isFromStationChoose,
            PetrolStation station) {
        this.isSelectMode = isSelectMode;
        this.isFromStationChoose = isFromStationChoose;
        this.station = station;
    }

    public static TrusteeCardFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            throw null;
        }
        boolean isSelectMode;
        // Sets the class loader so the stored PetrolStation can be unmarshalled from the Bundle.
        bundle.setClassLoader(TrusteeCardFragmentArgs.class.getClassLoader());
        // isSelectMode is required, so a missing key throws.
        if (bundle.containsKey("isSelectMode")) {
            isSelectMode = bundle.getBoolean("isSelectMode");
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"isSelectMode\" is missing and does not have an android:defaultValue");
        }
        boolean isFromStationChoose;
        if (bundle.containsKey("isFromStationChoose")) {
            isFromStationChoose = bundle.getBoolean("isFromStationChoose");
        } else {
            // isFromStationChoose is optional and defaults to false.
            isFromStationChoose = false;
        }
        PetrolStation station;
        if (bundle.containsKey("station")) {
            // The reflective check accepts PetrolStation only if it is Parcelable or Serializable,
            // the forms in which a Bundle can hold it. Otherwise reading fails with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(PetrolStation.class)
                    || Serializable.class.isAssignableFrom(PetrolStation.class)) {
                station = (PetrolStation) bundle.get("station");
            } else {
                throw new UnsupportedOperationException(PetrolStation.class
                        .getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // station is required, so a missing key throws.
            throw new IllegalArgumentException(
                    "Required argument \"station\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds a null value is also rejected.
        if (station == null) {
            throw new IllegalArgumentException(
                    "Argument \"station\" is marked as non-null but was passed a null value.");
        }
        return new TrusteeCardFragmentArgs(isSelectMode, isFromStationChoose, station);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TrusteeCardFragmentArgs that = (TrusteeCardFragmentArgs) object;
        // Stations are compared with areEqual, so two null stations count as equal.
        return isSelectMode == that.isSelectMode
                && isFromStationChoose == that.isFromStationChoose
                && Intrinsics.areEqual(station, that.station);
    }

    @Override
    public int hashCode() {
        // Example: isSelectMode true, isFromStationChoose false and a null station give 1, then
        // 31, then 961.
        int result = isSelectMode ? 1 : 0;
        result = 31 * result + (isFromStationChoose ? 1 : 0);
        result = 31 * result + (station != null ? station.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "TrusteeCardFragmentArgs(isSelectMode=" + isSelectMode
                + ", isFromStationChoose=" + isFromStationChoose
                + ", station=" + station
                + ")";
    }
}
