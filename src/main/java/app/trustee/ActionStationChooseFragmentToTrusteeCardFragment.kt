/*
 * Navigation directions from station choosing to the trustee card destination. They carry two
 * flags and one PetrolStation. getArguments puts the flags and the station into a new Bundle under
 * fixed keys, which the destination must read back under the same names.
 */
package app.trustee

import android.os.Bundle
import android.os.Parcelable
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.PetrolStation
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionStationChooseFragmentToTrusteeCardFragment(
    val isSelectMode: Boolean,
    val isFromStationChoose: Boolean,
    val station: PetrolStation
) : NavDirections {
    override fun getActionId(): Int = R.id.action_stationChooseFragment_to_trusteeCardFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putBoolean("isSelectMode", isSelectMode)
        putBoolean("isFromStationChoose", isFromStationChoose)
        // The class check picks the storage form. A PetrolStation class that is neither Parcelable
        // nor Serializable makes getArguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PetrolStation::class.java)) {
            putParcelable("station", station as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PetrolStation::class.java)) {
                throw UnsupportedOperationException(
                    PetrolStation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putSerializable("station", station as Serializable)
        }
    }
}
