/*
 * Relays the LoadEvent stream that FetchTrackMixUseCase.fetchMix returns for an id into a
 * caller-supplied collector.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.FetchTrackMixUseCase
import de.elletec.plus.functionality.music.entities.TrackMix
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the track mix loaded for the given id.
 */
class MusicContextMenuViewModelTrackMixRefreshable constructor(
    private val fetchTrackMixUseCase: FetchTrackMixUseCase) {


    /**
     * emitAll collects the fetchMix flow to completion into the given collector, so this call
     * suspends until that flow ends; each call requests a new flow for the id.
     */
    public suspend operator fun invoke(collector: FlowCollector<LoadEvent<TrackMix?>>, id: String) =
        collector.emitAll(fetchTrackMixUseCase.fetchMix(id))
}
