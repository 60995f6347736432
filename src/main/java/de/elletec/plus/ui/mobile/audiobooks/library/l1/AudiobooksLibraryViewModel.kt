/*
 * Defines the audiobook library screen's contract: a state Flow for the UI to observe, plus
 * callbacks for user actions and lifecycle events. The state is a sealed hierarchy, and every
 * variant carries a navigationCommand, so navigation travels with the state. Content holds the
 * teaser and download widgets, the chip checked and visible flags, and derived section counts.
 * NavigationCommand lists the possible targets or None, and extending
 * OnTrackableTeaserEventListener routes teaser tracking through the same object.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidgetRow
import kotlinx.coroutines.flow.Flow

interface AudiobooksLibraryViewModel : OnTrackableTeaserEventListener {

    val state: Flow<State>

    fun onDetailClick(audiobookId: String)
    fun onFavoriteClick(audiobookId: String)
    fun onRemoveClick(audiobookId: String)
    fun onDownloadClick(audiobookId: String)

    fun onRefresh()
    fun onUpsellDismissed()
    fun onPrimaryButtonClick()
    fun onDiscoverClick()
    fun onSignInClick()
    fun onNavigationHandled()
    fun onBackClick()
    fun onResume()

    sealed class State {
        // Initial narrows the type to Nothing?, so it can only be null. Loading, Empty and Content
        // require a non-null command and use None when there is nowhere to go.
        abstract val navigationCommand: NavigationCommand?

        data object Initial : State() {
            override val navigationCommand: Nothing? = null
        }

        data class Loading(
            override val navigationCommand: NavigationCommand,
        ) : State()

        data class Empty(
            val isPrimaryButtonVisible: Boolean,
            override val navigationCommand: NavigationCommand,
        ) : State()

        data class Content(
            val favorites: List<AudiobookTeaserWidget>,
            val continueListening: AudiobookTeaserWidgetRow,
            val downloads: List<AudiobookDownloadedWidget>,
            val redeemed: List<AudiobookTeaserWidget>,
            val favoritedDownloads: List<AudiobookDownloadedWidget>,
            val chipFavoritesChecked: Boolean,
            val chipFavoriteDownloadsChecked: Boolean,
            val chipDownloadsChecked: Boolean,
            val isChipFavoritesVisible: Boolean,
            val isChipFavoriteDownloadsVisible: Boolean,
            val isChipDownloadsVisible: Boolean,
            override val navigationCommand: NavigationCommand,
        ) : State() {

            // Running counts of the non-empty sections, computed once at construction.
            var startCount: Int = 0
                private set

            /**
             * Each count adds one to the previous count when its section is non-empty. For
             * example, non-empty favorites, empty continue listening and non-empty redeemed give
             * 1, 1 and 2. Downloads and favoritedDownloads are never counted, and startCount is 0
             * here.
             */
            val favoritesCount: Int = startCount + if (favorites.isNotEmpty()) 1 else 0

            val continueListeningCount: Int =
                favoritesCount + if (continueListening.widgets.isNotEmpty()) 1 else 0

            val totalCount: Int = continueListeningCount + if (redeemed.isNotEmpty()) 1 else 0

        }
    }

    sealed class NavigationCommand {
        data object None : NavigationCommand()
        data object Back : NavigationCommand()
        data class DetailPage(val audiobookId: String) : NavigationCommand()
        data class UpsellDialog(
            val showSignIn: Boolean,
            val missingPermission: Permission.Audiobooks<Boolean>,
        ) : NavigationCommand()

        data object AudiobookDiscoverPage : NavigationCommand()
    }

}
