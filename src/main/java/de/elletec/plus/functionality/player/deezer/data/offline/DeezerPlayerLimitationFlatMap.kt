/*
 * Flat-map step that ignores its Unit trigger. For each trigger it forwards one
 * concurrent-stream-limit value per auth state emitted, suspending until the auth flow completes
 * or is cancelled.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DeezerPlayerLimitationFlatMap(
    private val player: DeezerPlayerWrapperImpl,
) {
    suspend fun invoke(
        collector: FlowCollector<PlayerLimitation.ConcurrentStreamLimitReached>,
        trigger: Unit,
    ) {
        collector.emitAll(DeezerPlayerLimitationMapFlow(player.authStateRepository.observeAuthState()))
    }
}
