/*
 * Defines every screen, dialog and action the app can navigate to as one sealed hierarchy, with
 * separate Mobile and Tv branches so each platform's navigator can match on its own subset. Back,
 * Deeplink and LegalPage implement both branches, so they show up in matches over either one.
 * PopUntil and FinishActivity extend only the root. The file also builds a CbcTrack for the player
 * from the VideoPlayerParams that the VideoPlayer and cast targets carry.
 */
package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.entities.common.AirtimeDialogParams
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.entities.offlinevideos.VideoDownloadDialogParams
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams

/**
 * Extension function to convert [VideoPlayerParams] to [CbcTrack] with an optional start time.
 *
 * @param startAtTime The starting playback position. If null, uses [VideoPlayerParams.startAtPositionMs].
 * @param isAutoPlay Indicates whether auto-play is enabled.
 * @return A [CbcTrack] object created from the parameters.
 */
fun VideoPlayerParams.toCbcTrack(startAtTime: Int? = null, isAutoPlay: Boolean = false): CbcTrack {
    // The track id comes from playerConfig.id, not VideoPlayerParams.id. The explicit startAtTime
    // wins over startAtPositionMs: toCbcTrack(30000) starts at 30000, while toCbcTrack() falls
    // back to startAtPositionMs, which defaults to 0. Both LIVE_STREAM and LIVE_EVENT count as
    // livestreams.
    return CbcTrack(
        id = playerConfig.id,
        parentId = parentId,
        title = if (mediaType == MediaType.MOVIE) {
            ""
        } else {
            // For every media type other than MOVIE, the metadata title is used as the track title
            // and the format goes in its own slot.
            playerMetaData.title
        },
        format = if (mediaType == MediaType.MOVIE) {
            // Movies swap slots: a movie titled "X" yields title "" and format "X".
            playerMetaData.title
        } else {
            // A non-movie with no format gets an empty string, for example title "E" and format
            // "".
            playerMetaData.format.orEmpty()
        },
        duration = playerMetaData.duration,
        isLivestream = mediaType == MediaType.LIVE_STREAM || mediaType == MediaType.LIVE_EVENT,
        cbcStreamType = cbcStreamType,
        playerConfig = playerConfig,
        startAtTime = startAtTime ?: startAtPositionMs,
        ageRating = if (mediaType == MediaType.LIVE_STREAM && mediaTier == MediaTier.FREE) {
            // Only a LIVE_STREAM on the FREE tier drops the age rating. Paid live streams and
            // LIVE_EVENT keep the rating from the metadata.
            null
        } else {
            playerMetaData.ageRating
        },
        nextTrackId = playerMetaData.nextEpisodeId,
        station = playerMetaData.station,
        heartbeatIdentifier = heartbeatIdentifier,
        isAutoPlay = isAutoPlay
    )
}

/**
 * Because the hierarchy is sealed, exhaustive when expressions over it must be updated whenever a
 * target is added.
 */
sealed interface NavigationTarget {

    /**
     * Mobile targets are the only ones produced by NavigationLink.toNavigationTarget.
     */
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
        /**
         * Together with AudiobookDownloadCancelDialog, this carries the rrn and an Int view id of
         * the fragment root.
         */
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
        /**
         * The balance is an Int shown alongside the title, author and cover of the item identified
         * by rrn.
         */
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
         * FollowUpCommand is reused by ProfileSelection, DeleteProfile,
         * DeleteProfileToSelectProfile and EditProfile. Only EditProfile defaults it to NONE.
         */
        data class BackFromLogin(val followUpCommand: FollowUpCommand) : Mobile {
            enum class FollowUpCommand {
                NONE,
                POP_UPSELL,
                TO_MAIN
            }
        }


        data object InsufficientCreditsDialog : Mobile
        data object ForceUpdateDialog : Mobile
        data object MagazineSignInDialog : Mobile
        data class MagazineLimitedDialog(val isIssue: Boolean) : Mobile
        data object MigrateToMpaDialog : Mobile
        data object Login : Mobile
        data object LoginToProfiles : Mobile
        /**
         * FavoritesWatch and FavoritesPodcast default to not opening downloads.
         */
        data class FavoritesWatch(val openDownloads: Boolean = false) : Mobile
        data class FavoritesPodcast(val openDownloads: Boolean = false) : Mobile

        /**
         * Brand and Issue take an rrn, but Article names its field articleRrn. The mapper fills
         * all three from the link's rrn.
         */
        sealed interface Magazine : Mobile {

            data class Brand(val rrn: String) : Magazine
            data object BrandList : Magazine
            data class Issue(val rrn: String) : Magazine

            data class Article(val articleRrn: String) : Magazine

            /**
             * The image url is required. The caption and credit may be null.
             */
            data class FullscreenImage(
                val imageUrl: String,
                val caption: String?,
                val credit: String?,
            ) : Magazine
        }

        /**
         * This name is shared with Tv.LiveEvent and NavigationLink.LiveEvent, which is why the
         * mapper writes out NavigationTarget.Mobile.LiveEvent.LiveEventDetails in full.
         */
        sealed interface LiveEvent : Mobile {
            data object LiveEventsOverview : LiveEvent

            data class LiveEventDetails(val eventId: String) : LiveEvent
        }

        data object LiveTvFastOverview : Mobile

        data class LiveTvFastDetails(val rrn: String) : Mobile

        data class LiveTvDetails(val rrn: String) : Mobile

        /**
         * The mapper sets only albumId, so trackId stays null unless a caller supplies one.
         */
        data class MusicAlbumDetails(
            val albumId: String,
            val trackId: String? = null,
        ) : Mobile

        data class MusicAddToPlaylist(val defaultTitle: String, val trackIds: List<String>) : Mobile

        data class MusicArtistDetails(val artistId: String) : Mobile

        /**
         * Both deeplink ids default to null. The mapper passes only formatId.
         */
        data class FormatDetails(
            val formatId: String,
            val deeplinkSeasonId: String? = null,
            val deeplinkEpisodeId: String? = null,
        ) : Mobile

        /**
         * The query is optional and defaults to null.
         */
        data class MovieDetails(
            val movieId: String,
            val query: String? = null,
        ) : Mobile


        /**
         * ProfileMenu is a sealed class rather than an interface, so each object calls its
         * constructor with ().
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
        /**
         * WatchOverviewType is shared with Tv.SubNavigation.TvWatchOverview.
         */
        data class WatchOverview(val overviewType: WatchOverviewType) : Mobile

        data object SendFeedback : Mobile

        data object SelectArtist : Mobile
        data object SelectArtistOnboarding : Mobile
        data object SelectArtistSuccess : Mobile
        data object SelectArtistSearch : Mobile
        data object SelectArtistErrorDialog : Mobile
        /**
         * Unlike Tv.ProfileSelection, this takes a follow-up command instead of a start-up flag.
         */
        data class ProfileSelection(val followUpCommand: BackFromLogin.FollowUpCommand) : Mobile

        data class VideoPlayer(val videoPlayerParams: VideoPlayerParams) : Mobile
        /**
         * The upsell url defaults to an empty string. Equality and hashCode of this data class
         * include the dismissal callback, and function values compare by identity.
         */
        data class UpsellDialog(val upsellParams: UpsellPopupParams, val upsellUrl: String = "", val missingPermission: String? = null, val onDismissedWithCloseAction: (() -> Unit)? = null) : Mobile
        /**
         * This dialog takes three Int ids, not text. PrefilledTextDialog takes text and uses ids
         * like these as fallbacks.
         */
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

        /**
         * Unlike EditProfile, every field here is required.
         */
        data class DeleteProfile(
            val profileId: String,
            val calledFromProfileSelection: Boolean,
            val followUpCommand: BackFromLogin.FollowUpCommand,
        ) : Mobile
        data class DeleteProfileToProfiles(val startInEditMode: Boolean = false) : Mobile
        data class DeleteProfileToSelectProfile(
            val followUpCommand: BackFromLogin.FollowUpCommand,
            val startInEditMode: Boolean = false,
        ) : Mobile
        data class DeviceIsOfflineDialog(val showOpenDownloadsButton: Boolean) : Mobile
        data class DiscoveryPage(val selectedTab: DiscoverTab) : Mobile {
            enum class DiscoverTab {
                START_TAB,
                VIDEO_TV,
                MUSIC,
                PODCASTS,
                AUDIOBOOKS,
                /**
                 * The semicolon ends the constant list so the companion object can follow.
                 */
                MAGAZINE;

                companion object {
                    /**
                     * Matching is exact and case-sensitive on the constant name: "MUSIC" gives
                     * MUSIC, and "music" or an unknown value gives null.
                     */
                    fun fromValue(value: String): DiscoverTab? = entries.firstOrNull { it.name == value }
                }
            }
        }
        data object DownloadDeviceRestrictionDialog : Mobile
        data class DownloadFormatEpisodeList(val formatId: String, val formatTitle: String) : Mobile
        data class DownloadLibraryBottomSheetDialog(val params: VideoDownloadDialogParams) : Mobile
        data class DownloadMenu(val id: String) : Mobile
        data class EditProfile(
            val profileId: String,
            val calledFromProfileSelection: Boolean = false,
            val followUpCommand: BackFromLogin.FollowUpCommand = BackFromLogin.FollowUpCommand.NONE,
        ) : Mobile
        data class EpisodeList(val podcastId: String, val podcastTitle: String) : Mobile
        data class ExternalApp(val packageName: String) : Mobile
        /**
         * This carries a string named universalLink, while UniversalLink names its field url. They
         * are distinct targets.
         */
        data class ExternalUrl(val universalLink: String) : Mobile
        /**
         * The resultKeySuffix is kept with the item's rrn, title and image url.
         */
        data class FavoriteBottomSheetDialog(
            val rrn: String,
            val title: String,
            val imageUrl: String,
            val resultKeySuffix: String,
        ) : Mobile
        data object Favorites : Mobile
        data object FavoritesAudiobooks : Mobile
        data object FavoritesMagazine : Mobile
        data object FavoritesMusic : Mobile
        data class MusicArtistDiscography(val artistId: String) : Mobile
        data class MusicContextMenu(val params: ContextMenuParams) : Mobile
        data object MusicDeviceRegistrationFailedError : Mobile
        /**
         * Like TopicWorld, it can pop the back stack first. The default is false.
         */
        data class MusicDiscover(val universalLink: String, val popBeforeNavigating: Boolean = false) : Mobile
        data class MusicPlaylistCreate(val defaultTitle: String, val trackIds: List<String>) : Mobile
        data class MusicPlaylistDetails(val playlistId: String) : Mobile
        data class MusicPlaylistUpdate(val title: String, val playlistId: String) : Mobile
        data object MusicQueue : Mobile
        data class MusicSmartTrackPlaylistDetails(val playlistId: String) : Mobile
        data class MusicTrackLyrics(val trackTitle: String, val artists: String) : Mobile
        /**
         * The mapper fills radioId from a MusicRadio link's musicId.
         */
        data class MusicVideoPlayer(val radioId: String) : Mobile
        /**
         * playerConfig is optional and defaults to null. pinOkAction has no default.
         */
        data class PinCodeDialog(val pinOkAction: PinOkAction, val playerConfig: PlayerConfig? = null) : Mobile
        data class PinCodeErrorDialog(val errorType: PinCodeErrorType = PinCodeErrorType.DEFAULT) : Mobile
        data object PlaybackSpeed : Mobile
        data class PodcastCategory(val categoryId: String, val categoryTitle: String?) : Mobile
        data class PodcastContextMenu(val params: PodcastContextMenuParams) : Mobile
        data class PodcastDetails(val podcastId: String) : Mobile
        data class PodcastDetailsSortOrderDialog(val initialSortOrder: String) : Mobile
        data class PodcastEpisodeDetails(val podcastId: String, val episodeId: String) : Mobile
        /**
         * The three texts may be null. Each has a matching Int fallback id.
         */
        data class PrefilledTextDialog(
            val titleText: String?,
            val messageText: String?,
            val buttonLabelText: String?,
            val fallbackTitleId: Int,
            val fallbackMessageId: Int,
            val fallbackButtonLabelId: Int,
        ) : Mobile
        data class WebUrlShareSheet(val urlPath: String) : Mobile
        /**
         * This has the same fields as Tv.WebView, but the two are distinct types and never equal.
         */
        data class WebView(val url: String, val isJavaScriptEnabled: Boolean, val openAsActivity: Boolean) : Mobile
        data object YouthProtectionNoteDialog : Mobile
    }

    /**
     * Tv targets are built by callers directly. The link mapper never returns them.
     */
    sealed interface Tv : NavigationTarget {

        data object Profiles : Tv

        data object StartPageAndClearTabs : Tv
        data class ProfileSelection(val isFromStartUp: Boolean) : Tv

        sealed class ProfileMenu : Tv {
            data object SideDialog : ProfileMenu()
            data object ProfileToHelp : ProfileMenu()
        }

        sealed interface SubNavigation : Tv {
            data class TvWatchOverview(val overviewType: WatchOverviewType) : SubNavigation
            data object LiveTv : SubNavigation
            data object Sports : SubNavigation
            data object LiveEvent : SubNavigation
        }

        sealed interface TopicWorld : Tv {
            data class Details(val path: String) : Tv
            data object Overview : Tv
        }

        data class WebView(val url: String, val isJavaScriptEnabled: Boolean, val openAsActivity: Boolean) : Tv

        data class WatchRemoveFavoriteMenu(val rrn: String, val title: String, val imageUrl: String) : Tv

        data class PodcastRemoveFavoriteMenu(val rrn: String, val title: String, val imageUrl: String?) : Tv

        data class SearchRemoveRecentlySearchedItem(
            val id: String,
            val title: String,
            val imageUrl: String,
        ) : Tv


        data class VideoPlayer(val videoPlayerParams: VideoPlayerParams) : Tv

        sealed interface Podcast : Tv {
            data class Details(val podcastId: String) : Podcast
            data class Info(val podcastId: String) : Podcast
            data class Player(val podcastId: String) : Podcast
            data class EpisodeDetails(val podcastId: String, val episodeId: String) : Podcast
            data class DetailsSortOrderDialog(val initialSortOrder: String) : Podcast
        }

        sealed interface Dialog : Tv {
            data class Text(val titleId: Int, val textId: Int, val buttonId: Int) : Dialog
            /**
             * Unlike Mobile.PinCodeDialog, this takes VideoPlayerParams instead of a PinOkAction.
             */
            data class PinCode(val videoPlayerParams: VideoPlayerParams) : Dialog
            /**
             * Here the upsell params are nullable and there is no url or callback, unlike
             * Mobile.UpsellDialog.
             */
            data class Upsell(val upsellParams: UpsellPopupParams?, val missingPermission: String?) : Dialog
            data class AirtimeRestricted(val airtimeDialogParams: AirtimeDialogParams) : Dialog
            data object TelekomSsiCompleteProfile : Dialog
        }

        sealed interface LiveEvent : Tv {
            data class LiveEventDetails(val showId: String) : LiveEvent
        }
    }


    /**
     * Back implements both Mobile and Tv, so either navigator must handle it.
     */
    data object Back : Mobile, Tv

    /**
     * The star projection lets the list hold elements of any type. keepHistory defaults to false.
     */
    data class Deeplink(
        val uris: List<*>,
        val keepHistory: Boolean = false,
    ) : Mobile, Tv

    /**
     * Every legal page overrides openAsActivity, so a navigator can read it without matching the
     * subtype.
     */
    sealed interface LegalPage : Mobile, Tv {

        val openAsActivity: Boolean

        /**
         * The search term is optional and defaults to null.
         */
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

    /** Pops the back stack down to the given destination. */
    data class PopUntil(val destinationId: Int) : NavigationTarget

    /**
     * This extends only the root, so it is not part of matches over Mobile or Tv.
     */
    data object FinishActivity : NavigationTarget
}
