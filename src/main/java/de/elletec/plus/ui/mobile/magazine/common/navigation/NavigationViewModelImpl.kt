/*
 * Delivers navigation targets through a Channel exposed as a flow, so each target reaches one
 * collector once rather than being replayed.
 */
package de.elletec.plus.ui.mobile.magazine.common.navigation

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class NavigationViewModelImpl : NavigationViewModel {
    /**
     * Default capacity is rendezvous: sendNavigation suspends until a collector receives.
     */
    private val navigationChannel = Channel<NavigationTarget>()
    /**
     * With several collectors, each target goes to only one of them.
     */
    private val navigationFlow = navigationChannel.receiveAsFlow()

    override val navigationEvents: Flow<NavigationTarget>
        get() = navigationFlow

    override suspend fun sendNavigation(target: NavigationTarget) {
        navigationChannel.send(target)
    }
}
