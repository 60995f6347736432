/*
 * Declares the single callback through which implementers receive a NavigationTarget to act on.
 */
package de.elletec.plus.functionality.core.navigation.entities

interface NavigationHandler {
    fun onNavigate(navigationTarget: NavigationTarget)
}
