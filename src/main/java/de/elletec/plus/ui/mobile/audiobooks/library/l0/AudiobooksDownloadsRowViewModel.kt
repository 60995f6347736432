/*
 * Defines the contract between the downloads row fragment and its view model. Three Boolean flows
 * and a State flow go out to the UI, while clicks and the tracking position come back in. State is
 * either Initial or Content with widgets, a navigation command, position and scroll state.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import androidx.compose.foundation.lazy.LazyListState
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import kotlinx.coroutines.flow.Flow

interface AudiobooksDownloadsRowViewModel : OnTrackableTeaserEventListener {
    val items: Flow<Boolean>
    val headerItems: Flow<Boolean>
    val state: Flow<State>
    val downloads: Flow<Boolean>

    /**
     * Called from the fragment's selectRow with the selected row position.
     */
    fun onTrackingPositionChanged(trackingPosition: Int)

    fun onDownloadedAudiobookClick(audiobookId: String)
    fun onSectionHeaderClick()
    fun onConfirmNavigationCommand()

    sealed class State {

        object Initial : State()

        data class Content(
            val isFeatureEnabled: Boolean,
            val teaserWidgets: List<AudiobookDownloadedWidget>,
            val navigationCommand: NavigationCommand,
            val trackingPosition: Int,
            val scrollState: LazyListState
        ) : State()
    }

    /**
     * Held in Content. None means no navigation is requested.
     */
    sealed class NavigationCommand {
        object None : NavigationCommand()
        object NavigateToAudiobooksLibrary : NavigationCommand()
        data class DetailPage(
            val audiobookId: String
        ) : NavigationCommand()
    }
}
