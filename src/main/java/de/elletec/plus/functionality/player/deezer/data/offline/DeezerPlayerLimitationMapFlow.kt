/*
 * Wraps an auth state flow so that collecting it yields ConcurrentStreamLimitReached once for
 * every auth state. Nothing runs until collect is called, and each collection subscribes to the
 * source again.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeezerPlayerLimitationMapFlow(
    private val source: Flow<AppAuthState>,
) : Flow<PlayerLimitation.ConcurrentStreamLimitReached> {
    override suspend fun collect(collector: FlowCollector<PlayerLimitation.ConcurrentStreamLimitReached>) {
        source.collect(DeezerPlayerLimitationMapCollector(collector))
    }
}
