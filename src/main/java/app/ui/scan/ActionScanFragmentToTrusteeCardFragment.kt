/*
 * Navigation directions from the scan screen to the trustee card destination. They carry the flags
 * isSelectMode and isFromStationChoose and one PetrolStation, stored under the same argument keys
 * as the other trustee card directions.
 */
package app.ui.scan

import android.os.Bundle
import android.os.Parcelable
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.PetrolStation
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionScanFragmentToTrusteeCardFragment(
    val isSelectMode: Boolean,
    val isFromStationChoose: Boolean,
    val station: PetrolStation
) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanFragment_to_trusteeCardFragment

    /**
     * The flags are stored first. The station's storage form then follows from its class.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putBoolean("isSelectMode", isSelectMode)
        putBoolean("isFromStationChoose", isFromStationChoose)
        if (Parcelable::class.java.isAssignableFrom(PetrolStation::class.java)) {
            putParcelable("station", station as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PetrolStation::class.java)) {
                // Thrown when arguments are requested, if PetrolStation implements neither
                // Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    PetrolStation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putSerializable("station", station as Serializable)
        }
    }
}
