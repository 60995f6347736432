/*
 * Declares the contract that the favorites row binder's state comes from: a flow of State values
 * plus the user and lifecycle calls behind the binder's actions. Content bundles the scroll state,
 * teasers, tracking position and one pending NavigationCommand.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import androidx.compose.foundation.lazy.LazyListState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import kotlinx.coroutines.flow.Flow

interface AudiobooksFavoritesRowViewModel : OnTrackableTeaserEventListener {

    val state: Flow<State>

    sealed class State {
        internal object Initial : State()

        // The binder reads only scrollState, trackingPosition, teaserWidgets and
        // navigationCommand; isAudiobookFavoriteEnabled is not read by it.
        internal data class Content(
            val scrollState: LazyListState,
            val isAudiobookFavoriteEnabled: Boolean,
            val trackingPosition: Int,
            val teaserWidgets: List<AudiobookTeaserWidget>,
            val navigationCommand: NavigationCommand
        ) : State()
    }

    /**
     * DetailPage carries the audiobook id that the binder passes to the details navigation target.
     */
    sealed class NavigationCommand {
        object None : NavigationCommand()

        object NavigateToAudiobooksLibrary : NavigationCommand()
        data class DetailPage(val audiobookId: String) : NavigationCommand()
    }

    fun selectRow(trackingPosition: Int)

    fun favoritesEnabled(): Flow<Boolean>

    fun observeNotLoading(): Flow<Boolean>

    fun onSectionHeaderClick()

    fun onFavoritedAudiobookClick(audiobookId: String)

    fun onConfirmNavigationCommand()

    fun onRefresh()
}
