/*
 * Exposes a NavigationHandler as a one-argument function, passing each NavigationTarget unchanged
 * to its navigateTo method.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

class NavigateToHandler(private val navigationHandler: NavigationHandler) : Function1<NavigationTarget, Unit> {

    override fun invoke(p1: NavigationTarget) {
        navigationHandler.navigateTo(p1)
    }
}
