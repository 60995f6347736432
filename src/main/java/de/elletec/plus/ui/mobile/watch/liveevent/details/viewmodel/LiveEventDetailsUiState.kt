/*
 * Models what the live event details screen shows: loading, a full-screen error, or loaded data.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.ui.common.watch.liveevent.details.LiveEventDetails
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonState
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

import kotlinx.coroutines.flow.StateFlow

sealed class LiveEventDetailsUiState {
    /**
     * teaser and liveEventVideoRecommendations may be null. playButtonState is a StateFlow held
     * inside the state, so it can emit new values while this Data instance stays the same.
     */
    data class Data(
        val eventData: LiveEventDetails,
        val teaser: TeaserRow?,
        val playButtonState: StateFlow<PlayButtonState>,
        val hasAccessToMedia: Boolean,
        val liveEventVideoRecommendations: LiveEventVideoRecommendations?
    ) : LiveEventDetailsUiState()

    data object Loading : LiveEventDetailsUiState()

    data class Error(val error: FullScreenErrorState) : LiveEventDetailsUiState()
}
