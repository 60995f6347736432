/*
 * Flow wrapper that passes upstream auth token states through UpToDateFilterCollector, so
 * collectors receive only UP_TO_DATE and every other state is dropped.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpToDateAuthTokenFlow(private val upstream: Flow<DeezerAuthTokenState>) : Flow<DeezerAuthTokenState> {
    override suspend fun collect(collector: FlowCollector<DeezerAuthTokenState>) {
        upstream.collect(UpToDateFilterCollector(collector))
    }
}
