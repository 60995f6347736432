package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.entities.common.UpsellPopupParams

/**
 * Sealed, so a when over targets can be exhaustive, and adding a subtype breaks compilation of
 * such whens until they handle it.
 */
sealed interface NavigationTarget{

    sealed interface Mobile : NavigationTarget {

        /**
         * Its subtypes are also Mobile targets, so a when can match them as one group or singly.
         */
        sealed class ProfileMenu : Mobile {
            data object BottomSheet : ProfileMenu()

            data object Popup : ProfileMenu()

            data object BottomDialogProfileToNotifications : ProfileMenu()
            data object PopupDialogProfileToNotifications : ProfileMenu()
            data object ProfileToHelp : ProfileMenu()
            data object ProfileToYouthProtection : ProfileMenu()
        }

        data object Profile : Mobile
        data object ProfileToLogin : Mobile

        data object StartPage : Mobile
        data object StartPageAndClearTabs : Mobile
        data class WatchOverview(val overviewType: WatchOverviewType) : Mobile

        data object SendFeedback : Mobile

        data object SelectArtist : Mobile
        data object SelectArtistOnboarding : Mobile
        data object SelectArtistSuccess : Mobile
        data object SelectArtistSearch : Mobile
        data object SelectArtistErrorDialog : Mobile
        data class ProfileSelection(val followUpCommand: BackFromLogin.FollowUpCommand) : Mobile

        data class VideoPlayer(val videoPlayerParams: VideoPlayerParams) : Mobile
        /**
         * As a data class, equality and hashCode include onDismissedWithCloseAction, and lambdas
         * compare by reference, so otherwise identical dialogs with different callbacks are
         * unequal.
         */
        data class UpsellDialog(val upsellParams: UpsellPopupParams, val upsellUrl: String = "", val missingPermission: String? = null, val onDismissedWithCloseAction: (() -> Unit)? = null) : Mobile
        data class TextDialog(val titleId: Int, val messageId: Int, val buttonLabelId: Int) : Mobile

        data object SleepTimer : Mobile

        data object TelekomSsiConsentDialog : Mobile
        data object TelekomSsiCompleteProfileDialog : Mobile

        /**
         * A destination in the app given by its path.
         *
         * @property path The path to a destination in the app.
         * @property popBeforeNavigating Whether the backstack is popped before navigating to the destination.
         */
        data class TopicWorld(val path: String, val popBeforeNavigating: Boolean = false) : Mobile

        /** A destination that the app navigates to by opening its URL.
         * @param url the URL to open
         */
        data class UniversalLink(val url: String) : Mobile
    }
}
