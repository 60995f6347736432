/*
 * Details screen state: Loading, an Error wrapping a details error, or Data holding the event, an
 * optional teaser row, an access flag and an observable play button flow.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import kotlinx.coroutines.flow.StateFlow

sealed class LiveEventDetailsUiState {
    object Loading : LiveEventDetailsUiState()
    data class Error(val error: LiveEventDetailsError) : LiveEventDetailsUiState()
    data class Data(
        val eventData: LiveEventDetails,
        val teaser: TeaserRow?,
        val playButtonState: StateFlow<PlayButtonState>,
        val hasAccessToMedia: Boolean,
    ) : LiveEventDetailsUiState()
}
