/*
 * Turns Deezer auth token states into an optional NoValidToken error for a downstream collector.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.error.MusicError

import kotlinx.coroutines.flow.FlowCollector

internal class NoValidTokenCollector(
	private val collector: FlowCollector<MusicError.DeezerAuth.NoValidToken?>
) : FlowCollector<DeezerAuthTokenState> {

	override suspend fun emit(value: DeezerAuthTokenState) {
		// An INVALID state becomes NoValidToken and every other state is forwarded as null, so
		// each input yields exactly one emission.
		collector.emit(
			value
				.takeIf { it == DeezerAuthTokenState.INVALID }
				?.let { MusicError.DeezerAuth.NoValidToken }
		)
	}
}
