/*
 * Navigation directions from the main screen to the trustee card destination. They carry the flags
 * isSelectMode and isFromStationChoose and one PetrolStation. UserCenterFragment builds them with
 * both flags false and the selected station.
 */
package app.ui.main.home

import android.os.Bundle
import android.os.Parcelable
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.PetrolStation
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionMainFragmentToTrusteeCardFragment(
    val isSelectMode: Boolean,
    val isFromStationChoose: Boolean,
    val station: PetrolStation
) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFragment_to_trusteeCardFragment

    /**
     * Each call fills a new Bundle. The keys must match the names the destination reads.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putBoolean("isSelectMode", isSelectMode)
        putBoolean("isFromStationChoose", isFromStationChoose)
        // The branch depends on PetrolStation's class, and a class that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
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
