/*
 * Wraps a NavigationHandler as a suspend (NavigationTarget) -> Unit value that forwards each
 * target it receives to navigateTo.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

private class NavigationTargetReference(
    private val navigationHandler: NavigationHandler,
) : suspend (NavigationTarget) -> Unit {
    override suspend fun invoke(target: NavigationTarget) = navigationHandler.navigateTo(target)
}
