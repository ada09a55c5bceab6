/*
 * Navigation directions that carry one Handover, under the key "preview", to the handover detail
 * destination. getArguments builds a new Bundle each time it is called and picks Parcelable or
 * Serializable storage from Handover's class.
 */
package app.trustee

import android.os.Bundle
import android.os.Parcelable
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.Handover
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionHandoverFragmentToHandoverDetailFragment(val preview: Handover) : NavDirections {
    override fun getActionId(): Int = R.id.action_handoverFragment_to_handoverDetailFragment

    override fun getArguments(): Bundle = Bundle().apply {
        // The test is on the Handover class, not on the preview instance, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(Handover::class.java)) {
            putParcelable("preview", preview as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Handover::class.java)) {
                // This is thrown only when arguments are requested, not when the directions object
                // is built.
                throw UnsupportedOperationException(
                    Handover::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putSerializable("preview", preview as Serializable)
        }
    }
}
