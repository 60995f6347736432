package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.entities.common.AirtimeDialogParams
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo

/**
 * Sealed, so a `when` over targets must cover every subtype, and adding a subtype fails
 * non-exhaustive `when` expressions at compile time.
 */
sealed interface NavigationTarget {

    sealed interface Mobile : NavigationTarget {
        data object AudioPlayer : Mobile
        data class CastWatchPlayback(
            val videoPlayerParams: VideoPlayerParams,
        ) : Mobile
        data class CastAudioNotAvailable(
            val playableError: CastPlayableInfo,
        ) : Mobile
        data class AudiobookChapterList(
            val audiobookId: String,
        ) : Mobile
        data class AudiobookDetails(
            val audiobookId: String,
        ) : Mobile
        data class AudiobookDownloadDeleteDialog(
            val rrn: String,
            val fragmentRootViewId: Int,
        ) : Mobile
        data class AudiobookDownloadCancelDialog(
            val rrn: String,
            val fragmentRootViewId: Int,
        ) : Mobile
        data class AudiobookErrorDialog(
            val headline: String,
            val copyText: String,
        ) : Mobile
        data class AudiobookCredits(
            val url: String,
        ) : Mobile
        data class CreditRedeemDialog(
            val title: String,
            val author: String,
            val coverImageUrl: String,
            val balance: Int,
            val rrn: String,
        ) : Mobile
        data class CreditRedeemDisabledDialog(
            val headline: String,
        ) : Mobile
        data class AirtimeRestrictedDialog(
            val airtimeDialogParams: AirtimeDialogParams,
        ) : Mobile
        data object AutoLogoutYouthProtectionDialog : Mobile
        data object AccountDeletion : Mobile
        data object AddProfile : Mobile
        /**
         * Carries the step to take after returning from login along with the navigation request.
         */
        data class BackFromLogin(val followUpCommand: FollowUpCommand) : Mobile {
            enum class FollowUpCommand {
                NONE,
                POP_UPSELL,
                TO_MAIN
            }
        }
    }

    /**
     * Implements both Mobile and Tv, so it can be passed wherever either platform's target type is
     * expected.
     */
    data object Back : Mobile, Tv

    /**
     * uris is List<*>, so element types are not checked here. keepHistory is false unless a caller
     * sets it.
     */
    data class Deeplink(
        val uris: List<*>,
        val keepHistory: Boolean = false,
    ) : Mobile, Tv

    /**
     * openAsActivity has no default on any legal page, so each call site must choose it.
     */
    sealed interface LegalPage : Mobile, Tv {

        val openAsActivity: Boolean

        data class TermsAndConditions(
            override val openAsActivity: Boolean,
            val searchTerm: String? = null,
        ) : LegalPage

        data class Privacy(
            override val openAsActivity: Boolean,
        ) : LegalPage

        data class Imprint(
            override val openAsActivity: Boolean,
        ) : LegalPage
    }
}
