/*
 * Builds AdProgressObserver instances for one player, supplying a coroutine scope and plugin event
 * manager that Koin injects lazily.
 */
package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class AdProgressObserverFactory(private val player: CBCForwardingPlayer) :
    PlayerCoreContextAwareKoinComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val eventManager: PluginEventManager by inject()

    /**
     * Each call returns a new observer, but all of them share this factory's injected scope and
     * event manager.
     */
    fun create() = AdProgressObserver(player, coroutineScope, eventManager = eventManager)
}
