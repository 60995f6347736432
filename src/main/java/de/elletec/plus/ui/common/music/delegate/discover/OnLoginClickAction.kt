/*
 * Handles a login click by sending the mobile login navigation target through the delegate's
 * navigation channel.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

internal class OnLoginClickAction(
    private val delegate: MusicDiscoverPageDelegateImpl
) {
    @JvmName("invoke")
    suspend operator fun invoke() {
        delegate.navigationChannel.send(NavigationTarget.Mobile.Login)
    }
}
