/*
 * Turns LiveData updates from the order view model into screen actions, with kind choosing how
 * each value is read. For an order, success saves the card number, navigates to verification and
 * clears orderResource; an error shows ScanFragment's error dialog. For a cancel, success shows a
 * snackbar and navigates up. Null values and any other state do nothing.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.api.Resource
import app.ui.scan.ActionScanFragmentToVerificFragment
import app.verification.viewmodel.OrderViewModel
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.Order

@Suppress("UNCHECKED_CAST")
class ScanStateObserver<T>(private val kind: Int, private val fragment: ScanFragment): Observer<T> {

    /**
     * The casts are unchecked, so kind must match the LiveData's value type. Any kind other than 0
     * or 1 throws.
     */
    override fun onChanged(t: T) {
        when(kind) {
            0 -> onChangedOrder(t as Resource<Order>?)
            1 -> onChangedCancel(t as Resource<*>?)
            else -> throw NullPointerException()
        }
    }

    private fun onChangedOrder(resource: Resource<Order>?) {
        resource?.run {
            when {
                resource.isSuccess -> {
                    val context = fragment.requireContext()
                    val order = result
                    val cardNo = order?.fuelCard?.no
                    // The card number is saved with apply, which writes asynchronously. A null
                    // card number removes the "last_card" key.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().let {
                        it.putString("last_card", cardNo)
                        it.apply()
                    }
                    NavHostFragment.findNavController(fragment).navigate(ActionScanFragmentToVerificFragment(result))
                    // Cleared so that coming back to the scan screen does not open the same order again.
                    ViewModelProvider(fragment)[OrderViewModel::class.java].orderResource.run { setSource(null); value = null }
                }
                // A null message becomes an empty string for the dialog.
                resource.isError -> ScanFragment.showErrorDialog(fragment, message ?: "")
            }
        }
    }

    private fun onChangedCancel(resource: Resource<*>?) {
        resource?.run {
            // Only success acts: show a snackbar, then call the nav controller's navigateUp().
            if (resource.isSuccess) {
                ScanFragment.showMessage(fragment, R.string.order_canceled)
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
