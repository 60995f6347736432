/*
 * Wraps a token-state flow as a flow of optional NoValidToken errors; each collection collects the
 * source through NoValidTokenCollector, which emits one value per state.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.error.MusicError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NoValidTokenFlow(
	private val flow: Flow<DeezerAuthTokenState>
) : Flow<MusicError.DeezerAuth.NoValidToken?> {

	override suspend fun collect(collector: FlowCollector<MusicError.DeezerAuth.NoValidToken?>) {
		flow.collect(NoValidTokenCollector(collector))
	}
}
