/*
 * Narrows an auth-token state flow to UP_TO_DATE values only. Repeated UP_TO_DATE values each pass
 * through, because nothing here removes duplicates.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshableFilterFlow(
    private val flow: Flow<DeezerAuthTokenState>,
) : Flow<DeezerAuthTokenState> {

    override suspend fun collect(collector: FlowCollector<DeezerAuthTokenState>) {
        flow.collect { value ->
            if (value == DeezerAuthTokenState.UP_TO_DATE) collector.emit(value)
        }
    }
}
