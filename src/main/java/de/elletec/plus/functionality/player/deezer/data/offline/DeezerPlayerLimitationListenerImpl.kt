package de.elletec.plus.functionality.player.deezer.data.offline

import com.garlemex.sdk.player.api.DeezerPlayerLimitationListener

import kotlinx.coroutines.channels.ProducerScope

internal class DeezerPlayerLimitationListenerImpl(
    private val player: DeezerPlayerWrapperImpl,
    private val scope: ProducerScope<Unit>,
) : DeezerPlayerLimitationListener {
    // Pauses with the default argument and signals the limitation downstream
    override fun a() {
        player.pause()
        // trySend never suspends in this callback; if the channel cannot accept it, the signal is
        // dropped.
        scope.trySend(Unit)
    }
}
