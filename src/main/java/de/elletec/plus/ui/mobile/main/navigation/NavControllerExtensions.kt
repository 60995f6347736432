package de.elletec.plus.ui.mobile.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the current destination (or a graph above it) knows the action, so a
 * repeated tap after the destination changed does not throw.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/**
 * Like [navigateSafely], with the given [navOptions].
 */
fun NavController.navigateSafelyWithOptions(directions: NavDirections, navOptions: NavOptions) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions, navOptions)
    }
}

/**
 * Log tag of the calling class: its simple name.
 */
fun Any.logTag(): String = javaClass.simpleName
