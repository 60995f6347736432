/*
 * Declares the contract between an audiobook detail screen and its view model. The screen reads
 * `state` and the audio-button loading flag as StateFlows, and reads cancelled or deleted
 * downloads as a one-shot SharedFlow. It calls the action methods for favorites, downloads,
 * playback, account balance and refresh. `State` is either a Loading, Error, Geoblocked or
 * FeatureDisabled screen, or `Content`, which bundles the audiobook with one sub-state per button
 * and the dialog to show. `Factory` passes slug, audiobook id and the favorites flag to an
 * assisted factory when a ViewModelProvider requests an instance.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.audiobooks.entities.AudiobookAccountBalance
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AudiobookDetailsViewModel {
    val state: StateFlow<State>
    val showAudioButtonLoadingState: StateFlow<Boolean>
    /**
     * Emits once a download of this audiobook was cancelled or deleted.
     */
    val cancelAndDeleteAudiobookDownloadEvents: SharedFlow<Unit>

    fun onFavoriteButtonClick()

    fun trackPageView()

    fun confirmDialogShown()

    fun startAudiobook()
    fun showAudioButtonLoading()

    fun onAccountBalanceClick()

    fun onDownloadButtonClick()
    fun hideAudioButtonLoading()

    fun onDownloadCancelOrDelete()

    fun setFavoriteFromDeeplink()

    fun refresh()

    companion object {}

    sealed class State {
        data object Loading : State()

        /**
         * The error detail defaults to null, so `Error()` can be built without a full-screen error
         * description.
         */
        data class Error(val fullScreenErrorState: FullScreenErrorState? = null) : State()

        data object Geoblocked : State()

        data object FeatureDisabled : State()

        /**
         * The pending dialog travels inside the same Content value as the button states, so a
         * single emission updates both. `balance` is nullable here and in CreditRedeem.
         */
        data class Content(
            val dialogContent: DialogContent,
            val audiobook: Audiobook,
            val balance: AudiobookAccountBalance?,
            val profilePermissions: AudiobooksProfilePermissions,
            val audioButtonState: AudioButtonState,
            val accessBadgeState: AccessBadgeState,
            val downloadButtonState: DownloadButtonState,
            val favoriteButtonState: FavoriteButtonState,
            val isShownAudiobookInPlayer: Boolean,
            val isCreditRedeemEnabled: Boolean,
        ) : State()
    }

    /**
     * Each state pairs a drawable with a string resource. Loading passes null for both, so
     * consumers reading `iconId` or `textId` get null for it. Play and ContinueListening share the
     * play icon and differ only in text. PlayUnredeemed uses the lock icon with the not-purchased
     * text.
     */
    sealed class AudioButtonState(val iconId: Int?, val textId: Int?) {
        data object Loading : AudioButtonState(null, null)

        data object Pause : AudioButtonState(R.drawable.ic_pause, R.string.pause)

        data object Play : AudioButtonState(R.drawable.ic_play, R.string.play)

        data object PlayUnredeemed : AudioButtonState(R.drawable.ic_lock, R.string.audiobooks_not_purchased)

        data object ContinueListening : AudioButtonState(R.drawable.ic_play, R.string.audiobooks_continue_listening)
    }

    /**
     * Downloading carries the progress as a Float. Downloadable carries the Profile it applies to.
     * Upsell names the audiobook permission that is missing.
     */
    sealed class DownloadButtonState {
        data object Unredeemed : DownloadButtonState()
        data object Gone : DownloadButtonState()
        data object Offline : DownloadButtonState()
        data class Downloading(val progress: Float) : DownloadButtonState()
        data class Downloadable(val profile: Profile) : DownloadButtonState()
        data object Finished : DownloadButtonState()
        data object PendingDownload : DownloadButtonState()
        data class Upsell(val missingPermission: Permission.Audiobooks<*>) : DownloadButtonState()
    }

    /**
     * Both favorite states carry the Profile. Upsell names the missing audiobook permission, in
     * the same way as the download button's Upsell.
     */
    sealed class FavoriteButtonState {
        object Loading : FavoriteButtonState()
        data class NotFavorited(val profile: Profile) : FavoriteButtonState()
        data class Favorited(val profile: Profile) : FavoriteButtonState()
        data class Upsell(val missingPermission: Permission.Audiobooks<*>) : FavoriteButtonState()
    }

    /**
     * `None` stands for no dialog. The other cases each select one dialog or navigation step, and
     * some carry the data it needs.
     */
    sealed class DialogContent {
        data object None : DialogContent()

        /**
         * `showSignIn` travels with the missing permission, so one upsell dialog can also offer
         * signing in.
         */
        data class Upsell(
            val showSignIn: Boolean,
            val missingPermission: Permission.Audiobooks<*>,
        ) : DialogContent()

        data class CreditRedeem(
            val prhAudiobook: PrhAudiobook,
            val balance: AudiobookAccountBalance?,
        ) : DialogContent()

        data object NavigateToCreditOverview : DialogContent()

        data object InsufficientCredits : DialogContent()

        data object CreditRedeemDisabled : DialogContent()

        data object DownloadStart : DialogContent()

        data object DownloadCancel : DialogContent()

        data object DownloadDelete : DialogContent()

        /**
         * Links the confirmation to the audiobook id and to what was done. For example,
         * REMOVE_FAVORITE shows `removed_from_favorites` and reports `isFavorite` as false, while
         * ADD_FAVORITE shows `added_to_favorites` with true.
         */
        data class SaveFavoriteSucceeded(val audiobookId: String, val operation: Operation) : DialogContent() {
            enum class Operation(@StringRes val messageId: Int, val isFavorite: Boolean) {
                ADD_FAVORITE(R.string.added_to_favorites, true),
                REMOVE_FAVORITE(R.string.removed_from_favorites, false),
            }
        }

        data object SaveFavoriteFailed : DialogContent()

        /**
         * `tryLater` is a flag that separates two variants of the same download-failure dialog.
         */
        data class AudiobookDownloadNotPossible(val tryLater: Boolean) : DialogContent()

        data object TooManyRegisteredDevices : DialogContent()

        data object DeviceRestrictionFailed : DialogContent()
    }

    enum class AccessBadgeState {
        NONE,
        UPSELL_REQUIRED,
        REDEEMED,
        UNREDEEMED,
    }

    /**
     * All three arguments are nullable and are handed to the assisted factory unchanged.
     */
    class Factory(
        private val assistedFactory: AudiobooksDetailViewModelAssistedFactory,
        private val slug: String?,
        private val audiobookId: String?,
        private val addToFavorites: Boolean?,
    ) : ViewModelProvider.Factory {
        /**
         * The cast to T is unchecked. `modelClass` is not consulted, so every request yields
         * whatever `assistedFactory.create` builds.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(slug, audiobookId, addToFavorites) as T
    }
}
