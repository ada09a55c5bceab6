package com.jalvera.fuelcard.verification.ext

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination knows the action, so a second tap that arrives
 * after the first navigation has already left this screen is ignored instead of throwing.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
