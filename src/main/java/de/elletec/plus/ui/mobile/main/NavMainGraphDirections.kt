/*
 * Builds the navigation requests for the main graph: each factory in the companion returns a
 * NavDirections that pairs one action id from R.id with the arguments that action's target needs.
 * Factories for targets without arguments return a plain ActionOnlyNavDirections, while the others
 * hand their parameters to a private class whose arguments getter writes each value into a fresh
 * Bundle under a fixed string key. Strings, booleans, ints and string arrays go in with typed
 * puts; every other parameter type is stored as Parcelable or Serializable, picked by checking its
 * declared class, and for most of them a type that is neither makes the getter throw. Each private
 * class also defines equals, hashCode and toString over its own fields.
 */
package de.elletec.plus.ui.mobile.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinCodeErrorType
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.ui.common.airtimerestricted.AirtimeDialogParamsParcel
import de.elletec.plus.ui.common.upselldialog.UpsellPopupParamsParcel
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import de.elletec.plus.ui.common.watch.VideoDownloadDialogParamsParcel
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsSealedParcel
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.PodcastContextMenuParamsSealedParcel
import java.io.Serializable

/**
 * Holds no state of its own; everything lives in the companion, so callers never need an instance
 * of this class to build a request.
 */
class NavMainGraphDirections {
    /**
     * Every factory's declared return type is the NavDirections interface, so callers only see
     * actionId and arguments; the private classes, their fields and their key names stay hidden
     * behind it.
     */
    companion object {
        /**
         * ActionOnlyNavDirections from the Navigation library carries just the action id, and its
         * arguments are an empty Bundle, so this target gets nothing beyond the id.
         */
        fun actionToFavoriteAudiobooks(): NavDirections = ActionOnlyNavDirections(R.id.actionToFavoriteAudiobooks)
        /**
         * The path is required and non-null; it reaches the target as a String under the key
         * "topicWorldPath".
         */
        fun actionToTopicWorldFragment(topicWorldPath: String): NavDirections =
            ActionToTopicWorldFragment(topicWorldPath)

        /**
         * All four values are non-null Strings and are written under keys that match their
         * parameter names, resultKeySuffix included, so a receiver reads them back as plain
         * strings.
         */
        fun actionToFavoriteFragment(
            rrn: String,
            imageUrl: String,
            title: String,
            resultKeySuffix: String,
        ): NavDirections =
            ActionToFavoriteFragment(rrn, imageUrl, title, resultKeySuffix)

        /**
         * Only missingPermission may be null; a null is still written, so the key is present in
         * the Bundle with a null value rather than absent.
         */
        fun actionToUpsellDialogFragment(
            upsellParams: UpsellPopupParamsParcel,
            upsellUrl: String,
            missingPermission: String?,
        ): NavDirections =
            ActionToUpsellDialogFragment(upsellParams, upsellUrl, missingPermission)

        fun actionToFavoriteMagazines(): NavDirections = ActionOnlyNavDirections(R.id.actionToFavoriteMagazines)

        /**
         * The overview type is not a primitive, so it goes through the Parcelable or Serializable
         * branch when arguments are read, not when this factory runs.
         */
        fun actionToWatchOverviewFragment(overviewType: WatchOverviewType): NavDirections =
            ActionToWatchOverviewFragment(overviewType)

        /**
         * isTmmUri defaults to false, so actionToFavorites() and actionToFavorites(false) build
         * requests that compare equal and hash alike.
         */
        fun actionToFavorites(isTmmUri: Boolean = false): NavDirections = ActionToFavorites(isTmmUri)

        /**
         * The whole WebViewConfig is passed as one object under the key "config"; its fields are
         * not split into separate keys.
         */
        fun actionToWebView(config: WebViewConfig): NavDirections =
            ActionToWebView(config)

        fun actionToYouthProtectionNoteDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToYouthProtectionNoteDialogFragment)

        /**
         * Defaults to false like actionToFavorites; the flag is written as a boolean under
         * "isRedirectDeeplink".
         */
        fun actionToFavoritesMusic(isRedirectDeeplink: Boolean = false): NavDirections =
            ActionToFavoritesMusic(isRedirectDeeplink)

        /**
         * backToMain and popUpsell carry no arguments; what each action does to the back stack is
         * set by the graph entry for its id, not here.
         */
        fun backToMain(): NavDirections = ActionOnlyNavDirections(R.id.backToMain)

        fun popUpsell(): NavDirections = ActionOnlyNavDirections(R.id.popUpsell)

        /**
         * Unlike the favorites factories above, openDownloads has no default, so every caller must
         * state it.
         */
        fun actionToFavoritesPodcast(openDownloads: Boolean): NavDirections =
            ActionToFavoritesPodcast(openDownloads)

        /**
         * Same parameter and key as actionToFavoritesPodcast, but a different class and action id,
         * so requests from the two factories never compare equal.
         */
        fun actionToFavoritesWatch(openDownloads: Boolean): NavDirections =
            ActionToFavoritesWatch(openDownloads)

        fun actionToForceUpdateDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToForceUpdateDialogFragment)

        /**
         * formatId is required; the season and episode ids may be null and are then stored as null
         * values under their keys.
         */
        fun actionToFormatDetailsFragment(
            formatId: String,
            deeplinkSeasonId: String?,
            deeplinkEpisodeId: String?,
        ): NavDirections =
            ActionToFormatDetailsFragment(formatId, deeplinkSeasonId, deeplinkEpisodeId)

        /**
         * The download dialog parameters travel as one object under the key "params".
         */
        fun actionToLibraryDownloadFragment(params: VideoDownloadDialogParamsParcel): NavDirections =
            ActionToLibraryDownloadFragment(params)

        fun actionToLiveEventDetailsFragment(eventId: String): NavDirections =
            ActionToLiveEventDetailsFragment(eventId)

        fun actionToLiveEventsOverviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToLiveEventsOverviewFragment)

        /**
         * Both live TV factories take an rrn and store it under the same key "rrn"; only the
         * action id tells the two requests apart.
         */
        fun actionToLiveTvDetailsFragment(rrn: String): NavDirections =
            ActionToLiveTvDetailsFragment(rrn)

        fun actionToLiveTvFastDetails(rrn: String): NavDirections =
            ActionToLiveTvFastDetails(rrn)

        fun actionToLiveTvFastOverview(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToLiveTvFastOverview)

        /**
         * Every parameter defaults to null, so a call with no arguments still yields a Bundle
         * holding all four keys, each mapped to null.
         */
        fun actionToMagazineArticleFragment(
            articleRrn: String? = null,
            brand: String? = null,
            issue: String? = null,
            title: String? = null,
        ): NavDirections =
            ActionToMagazineArticleFragment(articleRrn, brand, issue, title)

        /**
         * rrn is nullable but has no default, so callers must pass it explicitly, even when
         * passing null.
         */
        fun actionToMagazineBrandDetailsFragment(rrn: String?): NavDirections =
            ActionToMagazineBrandDetailsFragment(rrn)

        fun actionToMagazineBrandListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToMagazineBrandListFragment)

        /**
         * All three values are nullable with no defaults; nulls are written as null entries, not
         * skipped.
         */
        fun actionToMagazineFullscreenImageFragment(
            imageUrl: String?,
            caption: String?,
            credit: String?,
        ): NavDirections =
            ActionToMagazineFullscreenImageFragment(imageUrl, caption, credit)

        /**
         * All three default to null, matching the article factory's style; the keys are written
         * whether or not values were given.
         */
        fun actionToMagazineIssueDetailsFragment(
            rrn: String? = null,
            brand: String? = null,
            issue: String? = null,
        ): NavDirections =
            ActionToMagazineIssueDetailsFragment(rrn, brand, issue)

        /**
         * The boolean goes under "isIssue"; both true and false are written, so a reader always
         * finds the key.
         */
        fun actionToMagazineLimitedBookmarkDialogFragment(isIssue: Boolean): NavDirections =
            ActionToMagazineLimitedBookmarkDialogFragment(isIssue)

        fun actionToMagazineSignInDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToMagazineSignInDialogFragment)

        /**
         * This factory and actionProfileFragmentToLoginFragment use ids written in a different
         * naming style from the rest; they are referenced here exactly as declared in R.id.
         */
        fun actionLoginFragmentToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_profileFragment)

        fun actionToMigrateToMpaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToMigrateToMpaFragment)

        /**
         * Title and artist are required Strings, each stored under its own key for the lyrics
         * target.
         */
        fun actionMusicPlayerFragmentToMusicPlayerLyricsFragment(
            trackTitle: String,
            trackArtist: String,
        ): NavDirections =
            ActionMusicPlayerFragmentToMusicPlayerLyricsFragment(trackTitle, trackArtist)

        /**
         * movieId is required and query may be null; both keys are always written.
         */
        fun actionToMovieDetailsFragment(movieId: String, query: String?): NavDirections =
            ActionToMovieDetailsFragment(movieId, query)

        fun actionMusicPlayerFragmentToQueueFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_musicPlayerFragment_to_queueFragment)

        /**
         * The link is passed through as a plain String under "universalLink"; nothing here parses
         * or checks it.
         */
        fun actionToMusicDiscoverFragment(universalLink: String): NavDirections =
            ActionToMusicDiscoverFragment(universalLink)

        fun actionProfileFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment)

        /**
         * trackIds may be null, and a null array is stored as a null string-array entry;
         * playlistId may be null as well.
         */
        fun actionToMusicPlaylistCreateUpdate(
            defaultTitle: String,
            trackIds: Array<String>?,
            playlistId: String?,
        ): NavDirections =
            ActionToMusicPlaylistCreateUpdate(defaultTitle, trackIds, playlistId)

        /**
         * Here trackIds is a non-null array; it is kept as passed, without a copy, so later writes
         * to that array by the caller show up in the arguments and in hashCode.
         */
        fun actionToAddToPlaylistFragment(defaultTitle: String, trackIds: Array<String>): NavDirections =
            ActionToAddToPlaylistFragment(defaultTitle, trackIds)

        /**
         * pinOkAction is required while playerConfig may be null; the two go through separate type
         * checks when arguments are read.
         */
        fun actionToPinCodeDialogFragment(
            pinOkAction: PinOkAction,
            playerConfig: PlayerConfigParcel?,
        ): NavDirections =
            ActionToPinCodeDialogFragment(pinOkAction, playerConfig)

        /**
         * The airtime dialog parameters travel as one object under "airtimeParams".
         */
        fun actionToAirtimeRestrictedDialogFragment(airtimeParams: AirtimeDialogParamsParcel): NavDirections =
            ActionToAirtimeRestrictedDialogFragment(airtimeParams)

        /**
         * The error type is stored under "errorType" through the Parcelable or Serializable
         * branch.
         */
        fun actionToPinCodeErrorDialogFragment(errorType: PinCodeErrorType): NavDirections =
            ActionToPinCodeErrorDialogFragment(errorType)

        /**
         * The album, artist, playlist and discography factories each take a single required id
         * String and store it under its parameter name.
         */
        fun actionToAlbumDetailsFragment(albumId: String): NavDirections =
            ActionToAlbumDetailsFragment(albumId)

        fun actionToPlaybackSpeedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToPlaybackSpeedFragment)

        fun actionToArtistDetailsFragment(artistId: String): NavDirections =
            ActionToArtistDetailsFragment(artistId)

        fun actionToPlaylistDetailsFragment(playlistId: String): NavDirections =
            ActionToPlaylistDetailsFragment(playlistId)

        /**
         * Shares the key "artistId" with actionToArtistDetailsFragment; the two differ only in
         * their action id and class.
         */
        fun actionToArtistDiscographyFragment(artistId: String): NavDirections =
            ActionToArtistDiscographyFragment(artistId)

        /**
         * The sealed parameter object is stored whole under the key "args"; the branch check looks
         * at the declared sealed type, not at the subclass actually passed.
         */
        fun actionToPodcastContextMenuFragment(
            args: PodcastContextMenuParamsSealedParcel,
        ): NavDirections =
            ActionToPodcastContextMenuFragment(args)

        fun actionToAudioPlayerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToAudioPlayerFragment)

        fun actionToPodcastDetailsFragment(podcastId: String): NavDirections =
            ActionToPodcastDetailsFragment(podcastId)

        /**
         * The chapter and detail factories both store audiobookId under the same key, separated
         * only by their action id.
         */
        fun actionToAudiobookChapterFragment(audiobookId: String): NavDirections =
            ActionToAudiobookChapterFragment(audiobookId)

        /**
         * Both ids are required Strings, written under "podcastId" and "episodeId".
         */
        fun actionToPodcastEpisodeDetailsFragment(
            podcastId: String,
            episodeId: String,
        ): NavDirections =
            ActionToPodcastEpisodeDetailsFragment(podcastId, episodeId)

        fun actionToAudiobookDetailFragment(audiobookId: String): NavDirections =
            ActionToAudiobookDetailFragment(audiobookId)

        /**
         * Takes both ready text and resource ids for title, message and button; all six are
         * written, the Strings possibly as null and the ints as given, so the receiver sees every
         * key.
         */
        fun actionToPrefilledTextDialogFragment(
            title: String?,
            message: String?,
            buttonLabel: String?,
            titleId: Int,
            messageId: Int,
            buttonLabelId: Int,
        ): NavDirections =
            ActionToPrefilledTextDialogFragment(title, message, buttonLabel, titleId, messageId, buttonLabelId)

        fun actionToAutoLogoutYouthProtectionNote(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToAutoLogoutYouthProtectionNote)

        fun actionToProfileAddFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToProfileAddFragment)

        /**
         * The parameter is named errorType but has the type CastPlayableInfo; it is stored under
         * the key "errorType".
         */
        fun actionToCastAudioNotAvailableDialog(errorType: CastPlayableInfo): NavDirections =
            ActionToCastAudioNotAvailableDialog(errorType)

        /**
         * Profile delete and profile edit take the same three parameters and write the same three
         * keys, but build separate classes with separate action ids.
         */
        fun actionToProfileDeleteFragment(
            profileId: String,
            calledFromProfileSelection: Boolean,
            followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
        ): NavDirections =
            ActionToProfileDeleteFragment(profileId, calledFromProfileSelection, followUpCommand)

        /**
         * The video player parameters travel as one object under "videoParams".
         */
        fun actionToCastLoadingDialog(videoParams: VideoPlayerParamsParcel): NavDirections =
            ActionToCastLoadingDialog(videoParams)

        fun actionToProfileEditFragment(
            profileId: String,
            calledFromProfileSelection: Boolean,
            followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
        ): NavDirections =
            ActionToProfileEditFragment(profileId, calledFromProfileSelection, followUpCommand)

        /**
         * categoryId is required and categoryTitle may be null; both keys are always present.
         */
        fun actionToCategoryPodcasts(categoryId: String, categoryTitle: String?): NavDirections =
            ActionToCategoryPodcasts(categoryId, categoryTitle)

        fun actionToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToProfileFragment)

        fun actionToContentCardsFragmentBottomDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToContentCardsFragmentBottomDialog)

        fun actionToProfileMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToProfileMenuFragment)

        fun actionToContentCardsFragmentPopupDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToContentCardsFragmentPopupDialog)

        fun actionToProfileMenuPopupDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToProfileMenuPopupDialogFragment)

        /**
         * Same shape as the podcast context menu factory, using the key "args", but with a
         * different sealed parameter type and action id.
         */
        fun actionToContextMenuFragment(args: ContextMenuParamsSealedParcel): NavDirections =
            ActionToContextMenuFragment(args)

        /**
         * startInEditMode defaults to false, so only followUpCommand has to be given.
         */
        fun actionToProfileSelectionFragment(followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand, startInEditMode: Boolean = false): NavDirections =
            ActionToProfileSelectionFragment(followUpCommand, startInEditMode)

        fun actionToDebugFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToDebugFragment)

        /**
         * The flag is written as a boolean under "showOpenDownloadsButton", whether true or false.
         */
        fun actionToDeviceIsOfflineDialogFragment(showOpenDownloadsButton: Boolean): NavDirections =
            ActionToDeviceIsOfflineDialogFragment(showOpenDownloadsButton)

        fun actionToSelectArtistFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToSelectArtistFragment)

        fun actionToDownloadDeviceRestrictionDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToDownloadDeviceRestrictionDialogFragment)

        fun actionToSleepTimerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToSleepTimerFragment)

        /**
         * isFullyDownloaded defaults to false; the id is required.
         */
        fun actionToDownloadMenuFragment(
            id: String,
            isFullyDownloaded: Boolean = false,
        ): NavDirections =
            ActionToDownloadMenuFragment(id, isFullyDownloaded)

        fun actionToSmartTrackPlaylistDetailsFragment(playlistId: String): NavDirections =
            ActionToSmartTrackPlaylistDetailsFragment(playlistId)

        fun actionToTelekomSsiCompleteProfileDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToTelekomSsiCompleteProfileDialog)

        /**
         * Both formatId and formatTitle are required Strings.
         */
        fun actionToDownloadedEpisodesWatch(
            formatId: String,
            formatTitle: String,
        ): NavDirections =
            ActionToDownloadedEpisodesWatch(formatId, formatTitle)

        fun actionToTelekomSsiConsentDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToTelekomSsiConsentDialog)

        /**
         * Both the podcast id and title are required Strings, stored under "podcastId" and
         * "podcastTitle".
         */
        fun actionToEpisodeListFragment(podcastId: String, podcastTitle: String): NavDirections =
            ActionToEpisodeListFragment(podcastId, podcastTitle)

        /**
         * Takes only resource ids, unlike actionToPrefilledTextDialogFragment, which also takes
         * ready strings; all three are stored as ints.
         */
        fun actionToTextDialogFragment(
            titleId: Int,
            messageId: Int,
            buttonLabelId: Int,
        ): NavDirections =
            ActionToTextDialogFragment(titleId, messageId, buttonLabelId)
    }

    /**
     * Wraps one String for the topic world action; the field is private, so only the arguments
     * Bundle and toString expose it.
     */
    private class ActionToTopicWorldFragment(private val topicWorldPath: String) : NavDirections {
        override val actionId: Int = R.id.actionToTopicWorldFragment

        override val arguments: Bundle
            get() {
                // arguments is a computed property, so each read builds a new Bundle; editing a
                // returned Bundle never changes what the next read returns.
                val result = Bundle()
                result.putString("topicWorldPath", this.topicWorldPath)
                return result
            }

        /**
         * Same pattern in every class here: an identity shortcut, then an is-check so that an
         * object of any other class is unequal even when its fields match, then a field-by-field
         * comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToTopicWorldFragment) return false

            if (topicWorldPath != other.topicWorldPath) return false

            return true
        }

        /**
         * With one non-null field the hash is just that field's hash, which keeps it consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = topicWorldPath.hashCode()
            return result
        }

        override fun toString(): String = "ActionToTopicWorldFragment(topicWorldPath=$topicWorldPath)"
    }

    /**
     * Four required Strings, each stored under the key of the same name.
     */
    private class ActionToFavoriteFragment(
        private val rrn: String,
        private val imageUrl: String,
        private val title: String,
        private val resultKeySuffix: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToFavoriteFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rrn", this.rrn)
                result.putString("imageUrl", this.imageUrl)
                result.putString("title", this.title)
                result.putString("resultKeySuffix", this.resultKeySuffix)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFavoriteFragment) return false

            if (rrn != other.rrn) return false
            if (imageUrl != other.imageUrl) return false
            if (title != other.title) return false
            if (resultKeySuffix != other.resultKeySuffix) return false

            return true
        }

        /**
         * Combines the field hashes in declaration order with the multiplier 31, wrapping on Int
         * overflow; for field hashes 1, 2, 3 and 4 the result runs 1, 33, 1026, 31810.
         */
        override fun hashCode(): Int {
            var result = rrn.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + resultKeySuffix.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToFavoriteFragment(rrn=$rrn, imageUrl=$imageUrl, title=$title, resultKeySuffix=$resultKeySuffix)"
    }

    /**
     * The only non-string field, upsellParams, takes the type-check path, and missingPermission is
     * the only nullable one.
     */
    private class ActionToUpsellDialogFragment(
        private val upsellParams: UpsellPopupParamsParcel,
        private val upsellUrl: String,
        private val missingPermission: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToUpsellDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Put order has no effect on a Bundle; each key maps to one value, so the
                // upsellParams branch below could run in any position.
                result.putString("missingPermission", this.missingPermission)
                // isAssignableFrom is checked on the declared class, so the branch taken is the
                // same on every call; a type that is both Parcelable and Serializable is stored as
                // Parcelable, since that check comes first.
                if (Parcelable::class.java.isAssignableFrom(UpsellPopupParamsParcel::class.java)) {
                    result.putParcelable("upsellParams", this.upsellParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpsellPopupParamsParcel::class.java)) {
                    result.putSerializable("upsellParams", this.upsellParams as Serializable)
                } else {
                    // The throw happens when arguments is read, not when the factory builds this
                    // object, so a wrong parameter type shows up only at the point the request is
                    // used.
                    throw UnsupportedOperationException(UpsellPopupParamsParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("upsellUrl", this.upsellUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToUpsellDialogFragment) return false

            if (upsellParams != other.upsellParams) return false
            if (upsellUrl != other.upsellUrl) return false
            if (missingPermission != other.missingPermission) return false

            return true
        }

        override fun hashCode(): Int {
            var result = upsellParams.hashCode()
            result = 31 * result + upsellUrl.hashCode()
            // A null missingPermission contributes 0; with upsellParams hash h and upsellUrl hash
            // u the result is (31h + u) times 31.
            result = 31 * result + (missingPermission?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionToUpsellDialogFragment(" +
                    "upsellParams=$upsellParams, upsellUrl=$upsellUrl, missingPermission=$missingPermission)"
    }

    /**
     * An enum class goes down the Serializable branch, since Java enums implement Serializable;
     * that is why the error message names enums as a third acceptable case.
     */
    private class ActionToWatchOverviewFragment(private val overviewType: WatchOverviewType) : NavDirections {
        override val actionId: Int = R.id.actionToWatchOverviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(WatchOverviewType::class.java)) {
                    result.putParcelable("overviewType", this.overviewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WatchOverviewType::class.java)) {
                    result.putSerializable("overviewType", this.overviewType as Serializable)
                } else {
                    throw UnsupportedOperationException(WatchOverviewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWatchOverviewFragment) return false

            if (overviewType != other.overviewType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = overviewType.hashCode()
            return result
        }

        override fun toString(): String = "ActionToWatchOverviewFragment(overviewType=$overviewType)"
    }

    /**
     * One Boolean field stored with putBoolean under "isTmmUri".
     */
    private class ActionToFavorites(private val isTmmUri: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToFavorites

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isTmmUri", this.isTmmUri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFavorites) return false

            if (isTmmUri != other.isTmmUri) return false

            return true
        }

        /**
         * Boolean hashing follows Java, so the result is 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int {
            var result = isTmmUri.hashCode()
            return result
        }

        override fun toString(): String = "ActionToFavorites(isTmmUri=$isTmmUri)"
    }

    /**
     * Wraps a WebViewConfig, which takes the Parcelable or Serializable path under the key
     * "config".
     */
    private class ActionToWebView(private val config: WebViewConfig) : NavDirections {
        override val actionId: Int = R.id.actionToWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(WebViewConfig::class.java)) {
                    result.putParcelable("config", this.config as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewConfig::class.java)) {
                    result.putSerializable("config", this.config as Serializable)
                } else {
                    throw UnsupportedOperationException(WebViewConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWebView) return false

            if (config != other.config) return false

            return true
        }

        override fun hashCode(): Int {
            var result = config.hashCode()
            return result
        }

        override fun toString(): String = "ActionToWebView(config=$config)"
    }

    /**
     * One Boolean field stored under "isRedirectDeeplink"; the same equals, hashCode and toString
     * pattern as ActionToFavorites.
     */
    private class ActionToFavoritesMusic(private val isRedirectDeeplink: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToFavoritesMusic

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isRedirectDeeplink", this.isRedirectDeeplink)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFavoritesMusic) return false

            if (isRedirectDeeplink != other.isRedirectDeeplink) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isRedirectDeeplink.hashCode()
            return result
        }

        override fun toString(): String = "ActionToFavoritesMusic(isRedirectDeeplink=$isRedirectDeeplink)"
    }

    /**
     * Shares its field and key with ActionToFavoritesWatch; the class check in equals keeps the
     * two apart even when both hold the same value.
     */
    private class ActionToFavoritesPodcast(private val openDownloads: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToFavoritesPodcast

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("openDownloads", this.openDownloads)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFavoritesPodcast) return false

            if (openDownloads != other.openDownloads) return false

            return true
        }

        override fun hashCode(): Int {
            var result = openDownloads.hashCode()
            return result
        }

        override fun toString(): String = "ActionToFavoritesPodcast(openDownloads=$openDownloads)"
    }

    /**
     * Same shape as ActionToFavoritesPodcast, differing only in class and action id.
     */
    private class ActionToFavoritesWatch(private val openDownloads: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToFavoritesWatch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("openDownloads", this.openDownloads)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFavoritesWatch) return false

            if (openDownloads != other.openDownloads) return false

            return true
        }

        override fun hashCode(): Int {
            var result = openDownloads.hashCode()
            return result
        }

        override fun toString(): String = "ActionToFavoritesWatch(openDownloads=$openDownloads)"
    }

    /**
     * One required id plus two nullable deeplink ids; nulls are stored as null values under their
     * keys.
     */
    private class ActionToFormatDetailsFragment(
        private val formatId: String,
        private val deeplinkSeasonId: String?,
        private val deeplinkEpisodeId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToFormatDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("formatId", this.formatId)
                result.putString("deeplinkSeasonId", this.deeplinkSeasonId)
                result.putString("deeplinkEpisodeId", this.deeplinkEpisodeId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToFormatDetailsFragment) return false

            if (formatId != other.formatId) return false
            if (deeplinkSeasonId != other.deeplinkSeasonId) return false
            if (deeplinkEpisodeId != other.deeplinkEpisodeId) return false

            return true
        }

        /**
         * Null ids add 0, so with both deeplink ids null the result is the formatId hash times
         * 961, that is 31 times 31.
         */
        override fun hashCode(): Int {
            var result = formatId.hashCode()
            result = 31 * result + (deeplinkSeasonId?.hashCode() ?: 0)
            result = 31 * result + (deeplinkEpisodeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionToFormatDetailsFragment(formatId=$formatId, deeplinkSeasonId=$deeplinkSeasonId, deeplinkEpisodeId=$deeplinkEpisodeId)"
    }

    /**
     * Wraps the download dialog parameters, stored under "params" through the type-checked branch.
     */
    private class ActionToLibraryDownloadFragment(private val params: VideoDownloadDialogParamsParcel) : NavDirections {
        override val actionId: Int = R.id.actionToLibraryDownloadFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VideoDownloadDialogParamsParcel::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoDownloadDialogParamsParcel::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(VideoDownloadDialogParamsParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLibraryDownloadFragment) return false

            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = params.hashCode()
            return result
        }

        override fun toString(): String = "ActionToLibraryDownloadFragment(params=$params)"
    }

    /**
     * One required event id stored under "eventId".
     */
    private class ActionToLiveEventDetailsFragment(private val eventId: String) : NavDirections {
        override val actionId: Int = R.id.actionToLiveEventDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLiveEventDetailsFragment) return false

            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = eventId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToLiveEventDetailsFragment(eventId=$eventId)"
    }

    /**
     * One required rrn stored under "rrn".
     */
    private class ActionToLiveTvDetailsFragment(private val rrn: String) : NavDirections {
        override val actionId: Int = R.id.actionToLiveTvDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rrn", this.rrn)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLiveTvDetailsFragment) return false

            if (rrn != other.rrn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rrn.hashCode()
            return result
        }

        override fun toString(): String = "ActionToLiveTvDetailsFragment(rrn=$rrn)"
    }

    /**
     * Holds the same field and key as ActionToLiveTvDetailsFragment; equals still fails across the
     * two because of the is-check.
     */
    private class ActionToLiveTvFastDetails(private val rrn: String) : NavDirections {
        override val actionId: Int = R.id.actionToLiveTvFastDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rrn", this.rrn)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLiveTvFastDetails) return false

            if (rrn != other.rrn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rrn.hashCode()
            return result
        }

        override fun toString(): String = "ActionToLiveTvFastDetails(rrn=$rrn)"
    }

    /**
     * All four fields are nullable and all four keys are written even when null.
     */
    private class ActionToMagazineArticleFragment(
        private val articleRrn: String?,
        private val brand: String?,
        private val issue: String?,
        private val title: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMagazineArticleFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("articleRrn", this.articleRrn)
                result.putString("brand", this.brand)
                result.putString("issue", this.issue)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMagazineArticleFragment) return false

            if (articleRrn != other.articleRrn) return false
            if (brand != other.brand) return false
            if (issue != other.issue) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Every null field adds 0, so an instance with all four fields null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = articleRrn?.hashCode() ?: 0
            result = 31 * result + (brand?.hashCode() ?: 0)
            result = 31 * result + (issue?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionToMagazineArticleFragment(articleRrn=$articleRrn, brand=$brand, issue=$issue, title=$title)"
    }

    /**
     * One nullable rrn, still written under "rrn" when null.
     */
    private class ActionToMagazineBrandDetailsFragment(private val rrn: String?) : NavDirections {
        override val actionId: Int = R.id.actionToMagazineBrandDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rrn", this.rrn)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMagazineBrandDetailsFragment) return false

            if (rrn != other.rrn) return false

            return true
        }

        /**
         * Written as an expression body, but it gives the same value as the other one-field
         * hashes: the rrn hash, or 0 when null.
         */
        override fun hashCode(): Int = rrn?.hashCode() ?: 0

        override fun toString(): String = "ActionToMagazineBrandDetailsFragment(rrn=$rrn)"
    }

    /**
     * Three nullable Strings for the fullscreen image, each stored under its own key.
     */
    private class ActionToMagazineFullscreenImageFragment(
        private val imageUrl: String?,
        private val caption: String?,
        private val credit: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMagazineFullscreenImageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                result.putString("caption", this.caption)
                result.putString("credit", this.credit)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMagazineFullscreenImageFragment) return false

            if (imageUrl != other.imageUrl) return false
            if (caption != other.caption) return false
            if (credit != other.credit) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageUrl?.hashCode() ?: 0
            result = 31 * result + (caption?.hashCode() ?: 0)
            result = 31 * result + (credit?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionToMagazineFullscreenImageFragment(imageUrl=$imageUrl, caption=$caption, credit=$credit)"
    }

    /**
     * Three nullable fields, written and compared just like those of
     * ActionToMagazineArticleFragment, but without a title.
     */
    private class ActionToMagazineIssueDetailsFragment(
        private val rrn: String?,
        private val brand: String?,
        private val issue: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMagazineIssueDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rrn", this.rrn)
                result.putString("brand", this.brand)
                result.putString("issue", this.issue)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMagazineIssueDetailsFragment) return false

            if (rrn != other.rrn) return false
            if (brand != other.brand) return false
            if (issue != other.issue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rrn?.hashCode() ?: 0
            result = 31 * result + (brand?.hashCode() ?: 0)
            result = 31 * result + (issue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionToMagazineIssueDetailsFragment(rrn=$rrn, brand=$brand, issue=$issue)"
    }

    /**
     * One Boolean stored under "isIssue"; its hash is 1231 or 1237.
     */
    private class ActionToMagazineLimitedBookmarkDialogFragment(private val isIssue: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToMagazineLimitedBookmarkDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isIssue", this.isIssue)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMagazineLimitedBookmarkDialogFragment) return false

            if (isIssue != other.isIssue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isIssue.hashCode()
            return result
        }

        override fun toString(): String = "ActionToMagazineLimitedBookmarkDialogFragment(isIssue=$isIssue)"
    }

    /**
     * Two required Strings for the lyrics target; the action id uses the snake-case name declared
     * in R.id.
     */
    private class ActionMusicPlayerFragmentToMusicPlayerLyricsFragment(
        private val trackTitle: String,
        private val trackArtist: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_musicPlayerFragment_to_musicPlayerLyricsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("trackTitle", this.trackTitle)
                result.putString("trackArtist", this.trackArtist)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMusicPlayerFragmentToMusicPlayerLyricsFragment) return false

            if (trackTitle != other.trackTitle) return false
            if (trackArtist != other.trackArtist) return false

            return true
        }

        override fun hashCode(): Int {
            var result = trackTitle.hashCode()
            result = 31 * result + trackArtist.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionMusicPlayerFragmentToMusicPlayerLyricsFragment(trackTitle=$trackTitle, trackArtist=$trackArtist)"
    }

    /**
     * movieId is required and query is nullable; the hash adds 0 for a null query.
     */
    private class ActionToMovieDetailsFragment(private val movieId: String, private val query: String?) :
        NavDirections {
        override val actionId: Int = R.id.actionToMovieDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("movieId", this.movieId)
                result.putString("query", this.query)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMovieDetailsFragment) return false

            if (movieId != other.movieId) return false
            if (query != other.query) return false

            return true
        }

        override fun hashCode(): Int {
            var result = movieId.hashCode()
            result = 31 * result + (query?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionToMovieDetailsFragment(movieId=$movieId, query=$query)"
    }

    /**
     * Stores the link string under "universalLink" as given.
     */
    private class ActionToMusicDiscoverFragment(private val universalLink: String) : NavDirections {
        override val actionId: Int = R.id.actionToMusicDiscoverFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("universalLink", this.universalLink)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMusicDiscoverFragment) return false

            if (universalLink != other.universalLink) return false

            return true
        }

        override fun hashCode(): Int {
            var result = universalLink.hashCode()
            return result
        }

        override fun toString(): String = "ActionToMusicDiscoverFragment(universalLink=$universalLink)"
    }

    /**
     * The only class with a nullable array field; playlistId may also be null.
     */
    private class ActionToMusicPlaylistCreateUpdate(
        private val defaultTitle: String,
        private val trackIds: Array<String>?,
        private val playlistId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMusicPlaylistCreateUpdate

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("defaultTitle", this.defaultTitle)
                // putStringArray accepts a null array, so the key "trackIds" is present with a
                // null value when no tracks were given.
                result.putStringArray("trackIds", this.trackIds)
                result.putString("playlistId", this.playlistId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMusicPlaylistCreateUpdate) return false

            if (defaultTitle != other.defaultTitle) return false
            // Arrays are compared by reference here, not by content
            if (trackIds != other.trackIds) return false
            if (playlistId != other.playlistId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = defaultTitle.hashCode()
            // contentHashCode hashes the elements, so an empty array contributes 1 while a null
            // array contributes 0, and those two cases hash differently.
            result = 31 * result + (trackIds?.contentHashCode() ?: 0)
            result = 31 * result + (playlistId?.hashCode() ?: 0)
            return result
        }

        /**
         * contentToString prints the elements in brackets, and a null array prints as null, so
         * toString never fails on trackIds.
         */
        override fun toString(): String =
            "ActionToMusicPlaylistCreateUpdate(defaultTitle=$defaultTitle, trackIds=${trackIds.contentToString()}, " +
                "playlistId=$playlistId)"
    }

    /**
     * Both fields are non-null; the array is held by reference, as passed to the factory.
     */
    private class ActionToAddToPlaylistFragment(private val defaultTitle: String, private val trackIds: Array<String>) :
        NavDirections {
        override val actionId: Int = R.id.actionToAddToPlaylistFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("defaultTitle", this.defaultTitle)
                result.putStringArray("trackIds", this.trackIds)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAddToPlaylistFragment) return false

            if (defaultTitle != other.defaultTitle) return false
            // Arrays are compared by reference here, not by content
            if (trackIds != other.trackIds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = defaultTitle.hashCode()
            // The array's part comes from its elements, so two arrays holding the same strings
            // give the same hash value.
            result = 31 * result + trackIds.contentHashCode()
            return result
        }

        /**
         * contentToString lists the array's elements rather than the array's identity.
         */
        override fun toString(): String =
            "ActionToAddToPlaylistFragment(defaultTitle=$defaultTitle, trackIds=${trackIds.contentToString()})"
    }

    /**
     * pinOkAction is required and playerConfig is nullable; each goes through its own type check.
     */
    private class ActionToPinCodeDialogFragment(private val pinOkAction: PinOkAction, private val playerConfig: PlayerConfigParcel?) :
        NavDirections {
        override val actionId: Int = R.id.actionToPinCodeDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // pinOkAction follows the usual pattern: Parcelable first, then Serializable,
                // otherwise an exception when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(PinOkAction::class.java)) {
                    result.putParcelable("pinOkAction", this.pinOkAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinOkAction::class.java)) {
                    result.putSerializable("pinOkAction", this.pinOkAction as Serializable)
                } else {
                    throw UnsupportedOperationException(PinOkAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets a null playerConfig be stored as a null entry; there is
                // no throw branch here, so if the type were neither Parcelable nor Serializable
                // the key would simply be left out.
                if (Parcelable::class.java.isAssignableFrom(PlayerConfigParcel::class.java)) {
                    result.putParcelable("playerConfig", this.playerConfig as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PlayerConfigParcel::class.java)) {
                    result.putSerializable("playerConfig", this.playerConfig as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPinCodeDialogFragment) return false

            if (pinOkAction != other.pinOkAction) return false
            if (playerConfig != other.playerConfig) return false

            return true
        }

        /**
         * A null playerConfig adds 0 to the hash, so the result is the pinOkAction hash times 31.
         */
        override fun hashCode(): Int {
            var result = pinOkAction.hashCode()
            result = 31 * result + (playerConfig?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionToPinCodeDialogFragment(pinOkAction=$pinOkAction, playerConfig=$playerConfig)"
    }

    /**
     * Wraps the airtime dialog parameters under the key "airtimeParams".
     */
    private class ActionToAirtimeRestrictedDialogFragment(private val airtimeParams: AirtimeDialogParamsParcel) : NavDirections {
        override val actionId: Int = R.id.actionToAirtimeRestrictedDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AirtimeDialogParamsParcel::class.java)) {
                    result.putParcelable("airtimeParams", this.airtimeParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AirtimeDialogParamsParcel::class.java)) {
                    result.putSerializable("airtimeParams", this.airtimeParams as Serializable)
                } else {
                    throw UnsupportedOperationException(AirtimeDialogParamsParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAirtimeRestrictedDialogFragment) return false

            if (airtimeParams != other.airtimeParams) return false

            return true
        }

        override fun hashCode(): Int {            val result = airtimeParams.hashCode()
            return result
        }

        override fun toString(): String = "ActionToAirtimeRestrictedDialogFragment(airtimeParams=$airtimeParams)"
    }

    /**
     * Wraps a PinCodeErrorType under the key "errorType", with the same type-checked branches as
     * the other object fields.
     */
    private class ActionToPinCodeErrorDialogFragment(private val errorType: PinCodeErrorType) : NavDirections {
        override val actionId: Int = R.id.actionToPinCodeErrorDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PinCodeErrorType::class.java)) {
                    result.putParcelable("errorType", this.errorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinCodeErrorType::class.java)) {
                    result.putSerializable("errorType", this.errorType as Serializable)
                } else {
                    throw UnsupportedOperationException(PinCodeErrorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPinCodeErrorDialogFragment) return false

            if (errorType != other.errorType) return false

            return true
        }

        override fun hashCode(): Int {            val result = errorType.hashCode()
            return result
        }

        override fun toString(): String = "ActionToPinCodeErrorDialogFragment(errorType=$errorType)"
    }

    /**
     * One required album id stored under "albumId".
     */
    private class ActionToAlbumDetailsFragment(private val albumId: String) : NavDirections {
        override val actionId: Int = R.id.actionToAlbumDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("albumId", this.albumId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAlbumDetailsFragment) return false

            if (albumId != other.albumId) return false

            return true
        }

        override fun hashCode(): Int {            val result = albumId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToAlbumDetailsFragment(albumId=$albumId)"
    }

    /**
     * One required artist id stored under "artistId".
     */
    private class ActionToArtistDetailsFragment(private val artistId: String) : NavDirections {
        override val actionId: Int = R.id.actionToArtistDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("artistId", this.artistId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToArtistDetailsFragment) return false

            if (artistId != other.artistId) return false

            return true
        }

        override fun hashCode(): Int {            val result = artistId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToArtistDetailsFragment(artistId=$artistId)"
    }

    /**
     * One required playlist id stored under "playlistId".
     */
    private class ActionToPlaylistDetailsFragment(private val playlistId: String) : NavDirections {
        override val actionId: Int = R.id.actionToPlaylistDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("playlistId", this.playlistId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPlaylistDetailsFragment) return false

            if (playlistId != other.playlistId) return false

            return true
        }

        override fun hashCode(): Int {            val result = playlistId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToPlaylistDetailsFragment(playlistId=$playlistId)"
    }

    /**
     * Uses the same key and field as ActionToArtistDetailsFragment but its own action id.
     */
    private class ActionToArtistDiscographyFragment(private val artistId: String) : NavDirections {
        override val actionId: Int = R.id.actionToArtistDiscographyFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("artistId", this.artistId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToArtistDiscographyFragment) return false

            if (artistId != other.artistId) return false

            return true
        }

        override fun hashCode(): Int {            val result = artistId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToArtistDiscographyFragment(artistId=$artistId)"
    }

    /**
     * Wraps the sealed podcast context menu parameters under "args"; equality and hash are
     * delegated to that object.
     */
    private class ActionToPodcastContextMenuFragment(private val args: PodcastContextMenuParamsSealedParcel) :
        NavDirections {
        override val actionId: Int = R.id.actionToPodcastContextMenuFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check reads the sealed parent class, so whichever subclass is passed, it is
                // stored through the same branch.
                if (Parcelable::class.java.isAssignableFrom(PodcastContextMenuParamsSealedParcel::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PodcastContextMenuParamsSealedParcel::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(PodcastContextMenuParamsSealedParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPodcastContextMenuFragment) return false

            if (args != other.args) return false

            return true
        }

        override fun hashCode(): Int {            val result = args.hashCode()
            return result
        }

        override fun toString(): String = "ActionToPodcastContextMenuFragment(args=$args)"
    }

    /**
     * One required podcast id stored under "podcastId".
     */
    private class ActionToPodcastDetailsFragment(private val podcastId: String) : NavDirections {
        override val actionId: Int = R.id.actionToPodcastDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("podcastId", this.podcastId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPodcastDetailsFragment) return false

            if (podcastId != other.podcastId) return false

            return true
        }

        override fun hashCode(): Int {            val result = podcastId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToPodcastDetailsFragment(podcastId=$podcastId)"
    }

    /**
     * One required audiobook id stored under "audiobookId".
     */
    private class ActionToAudiobookChapterFragment(private val audiobookId: String) : NavDirections {
        override val actionId: Int = R.id.actionToAudiobookChapterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("audiobookId", this.audiobookId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAudiobookChapterFragment) return false

            if (audiobookId != other.audiobookId) return false

            return true
        }

        override fun hashCode(): Int {            val result = audiobookId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToAudiobookChapterFragment(audiobookId=$audiobookId)"
    }

    /**
     * Two required Strings; the hash is the podcastId hash times 31 plus the episodeId hash.
     */
    private class ActionToPodcastEpisodeDetailsFragment(
        private val podcastId: String,
        private val episodeId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToPodcastEpisodeDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("podcastId", this.podcastId)
                result.putString("episodeId", this.episodeId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPodcastEpisodeDetailsFragment) return false

            if (podcastId != other.podcastId) return false
            if (episodeId != other.episodeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = podcastId.hashCode()
            result = 31 * result + episodeId.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToPodcastEpisodeDetailsFragment(podcastId=$podcastId, episodeId=$episodeId)"
    }

    /**
     * Same field and key as ActionToAudiobookChapterFragment; only the class and action id differ.
     */
    private class ActionToAudiobookDetailFragment(private val audiobookId: String) : NavDirections {
        override val actionId: Int = R.id.actionToAudiobookDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("audiobookId", this.audiobookId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAudiobookDetailFragment) return false

            if (audiobookId != other.audiobookId) return false

            return true
        }

        override fun hashCode(): Int {            val result = audiobookId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToAudiobookDetailFragment(audiobookId=$audiobookId)"
    }

    /**
     * Holds three nullable Strings and three resource ids side by side; every one of them is
     * written, so the receiver sees all six keys.
     */
    private class ActionToPrefilledTextDialogFragment(
        private val title: String?,
        private val message: String?,
        private val buttonLabel: String?,
        private val titleId: Int,
        private val messageId: Int,
        private val buttonLabelId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToPrefilledTextDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("buttonLabel", this.buttonLabel)
                result.putInt("titleId", this.titleId)
                result.putInt("messageId", this.messageId)
                result.putInt("buttonLabelId", this.buttonLabelId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPrefilledTextDialogFragment) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (buttonLabel != other.buttonLabel) return false
            if (titleId != other.titleId) return false
            if (messageId != other.messageId) return false
            if (buttonLabelId != other.buttonLabelId) return false

            return true
        }

        /**
         * Ints are added as they are; with all three strings null and ids 1, 2 and 3 the result
         * runs 0, 0, 0, 1, 33, 1026, the same value ActionToTextDialogFragment gives for those
         * ids, and the is-check in equals still keeps the two apart.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (buttonLabel?.hashCode() ?: 0)
            result = 31 * result + titleId
            result = 31 * result + messageId
            result = 31 * result + buttonLabelId
            return result
        }

        override fun toString(): String =
            "ActionToPrefilledTextDialogFragment(title=$title, message=$message, buttonLabel=$buttonLabel, " +
                "titleId=$titleId, messageId=$messageId, buttonLabelId=$buttonLabelId)"
    }

    /**
     * The field is named errorType but holds a CastPlayableInfo, stored under the key "errorType".
     */
    private class ActionToCastAudioNotAvailableDialog(private val errorType: CastPlayableInfo) : NavDirections {
        override val actionId: Int = R.id.actionToCastAudioNotAvailableDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CastPlayableInfo::class.java)) {
                    result.putParcelable("errorType", this.errorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CastPlayableInfo::class.java)) {
                    result.putSerializable("errorType", this.errorType as Serializable)
                } else {
                    throw UnsupportedOperationException(CastPlayableInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCastAudioNotAvailableDialog) return false

            if (errorType != other.errorType) return false

            return true
        }

        override fun hashCode(): Int {            val result = errorType.hashCode()
            return result
        }

        override fun toString(): String = "ActionToCastAudioNotAvailableDialog(errorType=$errorType)"
    }

    /**
     * Holds a profile id, a flag and a follow-up command; the command is the only field that goes
     * through the type check.
     */
    private class ActionToProfileDeleteFragment(
        private val profileId: String,
        private val calledFromProfileSelection: Boolean,
        private val followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToProfileDeleteFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("profileId", this.profileId)
                result.putBoolean("calledFromProfileSelection", this.calledFromProfileSelection)
                // The check uses the nested FollowUpCommand type, so the branch is fixed for that
                // type on every read.
                if (Parcelable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
                    result.putParcelable("followUpCommand", this.followUpCommand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
                    result.putSerializable("followUpCommand", this.followUpCommand as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToProfileDeleteFragment) return false

            if (profileId != other.profileId) return false
            if (calledFromProfileSelection != other.calledFromProfileSelection) return false
            if (followUpCommand != other.followUpCommand) return false

            return true
        }

        /**
         * The Boolean sits in the middle of the chain; with profileId hash p and the flag true
         * this gives 31p + 1231, which is then multiplied by 31 before the command hash is added.
         */
        override fun hashCode(): Int {
            var result = profileId.hashCode()
            result = 31 * result + calledFromProfileSelection.hashCode()
            result = 31 * result + followUpCommand.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToProfileDeleteFragment(profileId=$profileId, calledFromProfileSelection=$calledFromProfileSelection, " +
                "followUpCommand=$followUpCommand)"
    }

    /**
     * Wraps the video player parameters under the key "videoParams".
     */
    private class ActionToCastLoadingDialog(private val videoParams: VideoPlayerParamsParcel) : NavDirections {
        override val actionId: Int = R.id.actionToCastLoadingDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VideoPlayerParamsParcel::class.java)) {
                    result.putParcelable("videoParams", this.videoParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoPlayerParamsParcel::class.java)) {
                    result.putSerializable("videoParams", this.videoParams as Serializable)
                } else {
                    throw UnsupportedOperationException(VideoPlayerParamsParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCastLoadingDialog) return false

            if (videoParams != other.videoParams) return false

            return true
        }

        override fun hashCode(): Int {            val result = videoParams.hashCode()
            return result
        }

        override fun toString(): String = "ActionToCastLoadingDialog(videoParams=$videoParams)"
    }

    /**
     * Same fields, keys and argument code as ActionToProfileDeleteFragment, kept as a separate
     * class with its own action id.
     */
    private class ActionToProfileEditFragment(
        private val profileId: String,
        private val calledFromProfileSelection: Boolean,
        private val followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToProfileEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("profileId", this.profileId)
                result.putBoolean("calledFromProfileSelection", this.calledFromProfileSelection)
                if (Parcelable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
                    result.putParcelable("followUpCommand", this.followUpCommand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
                    result.putSerializable("followUpCommand", this.followUpCommand as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToProfileEditFragment) return false

            if (profileId != other.profileId) return false
            if (calledFromProfileSelection != other.calledFromProfileSelection) return false
            if (followUpCommand != other.followUpCommand) return false

            return true
        }

        override fun hashCode(): Int {
            var result = profileId.hashCode()
            result = 31 * result + calledFromProfileSelection.hashCode()
            result = 31 * result + followUpCommand.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToProfileEditFragment(profileId=$profileId, calledFromProfileSelection=$calledFromProfileSelection, " +
                "followUpCommand=$followUpCommand)"
    }

    /**
     * categoryId is required and categoryTitle may be null; the hash adds 0 for a null title.
     */
    private class ActionToCategoryPodcasts(private val categoryId: String, private val categoryTitle: String?) :
        NavDirections {
        override val actionId: Int = R.id.actionToCategoryPodcasts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categoryId", this.categoryId)
                result.putString("categoryTitle", this.categoryTitle)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCategoryPodcasts) return false

            if (categoryId != other.categoryId) return false
            if (categoryTitle != other.categoryTitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + (categoryTitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionToCategoryPodcasts(categoryId=$categoryId, categoryTitle=$categoryTitle)"
    }

    /**
     * Wraps the sealed context menu parameters under "args", like
     * ActionToPodcastContextMenuFragment but with a different parameter type.
     */
    private class ActionToContextMenuFragment(private val args: ContextMenuParamsSealedParcel) : NavDirections {
        override val actionId: Int = R.id.actionToContextMenuFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContextMenuParamsSealedParcel::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContextMenuParamsSealedParcel::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(ContextMenuParamsSealedParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToContextMenuFragment) return false

            if (args != other.args) return false

            return true
        }

        override fun hashCode(): Int {            val result = args.hashCode()
            return result
        }

        override fun toString(): String = "ActionToContextMenuFragment(args=$args)"
    }

    /**
     * The follow-up command comes first in the Bundle and the flag after it; both are always
     * written.
     */
    private class ActionToProfileSelectionFragment(
        private val followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
        private val startInEditMode: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToProfileSelectionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
                    result.putParcelable("followUpCommand", this.followUpCommand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
                    result.putSerializable("followUpCommand", this.followUpCommand as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag is written after the command branch, so it is added only when that
                // branch did not throw.
                result.putBoolean("startInEditMode", this.startInEditMode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToProfileSelectionFragment) return false

            if (followUpCommand != other.followUpCommand) return false
            if (startInEditMode != other.startInEditMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = followUpCommand.hashCode()
            result = 31 * result + startInEditMode.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToProfileSelectionFragment(followUpCommand=$followUpCommand, startInEditMode=$startInEditMode)"
    }

    /**
     * One Boolean stored under "showOpenDownloadsButton".
     */
    private class ActionToDeviceIsOfflineDialogFragment(private val showOpenDownloadsButton: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToDeviceIsOfflineDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showOpenDownloadsButton", this.showOpenDownloadsButton)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDeviceIsOfflineDialogFragment) return false

            if (showOpenDownloadsButton != other.showOpenDownloadsButton) return false

            return true
        }

        override fun hashCode(): Int {            val result = showOpenDownloadsButton.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToDeviceIsOfflineDialogFragment(showOpenDownloadsButton=$showOpenDownloadsButton)"
    }

    /**
     * The id goes under the key the menu reads (downloadable). It is required, while isFullyDownloaded falls back to false at the
     * factory.
     */
    private class ActionToDownloadMenuFragment(private val id: String, private val isFullyDownloaded: Boolean) :
        NavDirections {
        override val actionId: Int = R.id.actionToDownloadMenuFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("downloadable", this.id)
                result.putBoolean("isFullyDownloaded", this.isFullyDownloaded)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDownloadMenuFragment) return false

            if (id != other.id) return false
            if (isFullyDownloaded != other.isFullyDownloaded) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + isFullyDownloaded.hashCode()
            return result
        }

        /**
         * toString shows the field as id, not under the Bundle key it is written to.
         */
        override fun toString(): String = "ActionToDownloadMenuFragment(id=$id, isFullyDownloaded=$isFullyDownloaded)"
    }

    /**
     * One required playlist id stored under "playlistId", the same key
     * ActionToPlaylistDetailsFragment uses.
     */
    private class ActionToSmartTrackPlaylistDetailsFragment(private val playlistId: String) : NavDirections {
        override val actionId: Int = R.id.actionToSmartTrackPlaylistDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("playlistId", this.playlistId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSmartTrackPlaylistDetailsFragment) return false

            if (playlistId != other.playlistId) return false

            return true
        }

        override fun hashCode(): Int {            val result = playlistId.hashCode()
            return result
        }

        override fun toString(): String = "ActionToSmartTrackPlaylistDetailsFragment(playlistId=$playlistId)"
    }

    /**
     * Two required Strings for the downloaded episodes target, stored under their field names.
     */
    private class ActionToDownloadedEpisodesWatch(
        private val formatId: String,
        private val formatTitle: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToDownloadedEpisodesWatch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("formatId", this.formatId)
                result.putString("formatTitle", this.formatTitle)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDownloadedEpisodesWatch) return false

            if (formatId != other.formatId) return false
            if (formatTitle != other.formatTitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = formatId.hashCode()
            result = 31 * result + formatTitle.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToDownloadedEpisodesWatch(formatId=$formatId, formatTitle=$formatTitle)"
    }

    /**
     * Two required Strings; the hash is the podcastId hash times 31 plus the podcastTitle hash.
     */
    private class ActionToEpisodeListFragment(private val podcastId: String, private val podcastTitle: String) :
        NavDirections {
        override val actionId: Int = R.id.actionToEpisodeListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("podcastId", this.podcastId)
                result.putString("podcastTitle", this.podcastTitle)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToEpisodeListFragment) return false

            if (podcastId != other.podcastId) return false
            if (podcastTitle != other.podcastTitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = podcastId.hashCode()
            result = 31 * result + podcastTitle.hashCode()
            return result
        }

        override fun toString(): String = "ActionToEpisodeListFragment(podcastId=$podcastId, podcastTitle=$podcastTitle)"
    }

    /**
     * Holds only resource ids, each stored with putInt under its field name.
     */
    private class ActionToTextDialogFragment(
        private val titleId: Int,
        private val messageId: Int,
        private val buttonLabelId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToTextDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("titleId", this.titleId)
                result.putInt("messageId", this.messageId)
                result.putInt("buttonLabelId", this.buttonLabelId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToTextDialogFragment) return false

            if (titleId != other.titleId) return false
            if (messageId != other.messageId) return false
            if (buttonLabelId != other.buttonLabelId) return false

            return true
        }

        /**
         * Starts from the titleId value itself rather than a hash; for ids 1, 2 and 3 this gives
         * 1, 33, 1026.
         */
        override fun hashCode(): Int {
            var result = titleId
            result = 31 * result + messageId
            result = 31 * result + buttonLabelId
            return result
        }

        override fun toString(): String =
            "ActionToTextDialogFragment(titleId=$titleId, messageId=$messageId, buttonLabelId=$buttonLabelId)"
    }

    /**
     * Unlike the other classes, this one takes no constructor parameters: selectedTab starts as
     * null, and actionId is a var that starts at 0.
     */
    private class ActionToDiscoverGraph : NavDirections {
        private var selectedTab: NavigationTarget.Mobile.DiscoveryPage.DiscoverTab? = null

        override var actionId: Int = 0

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the branch from the DiscoverTab type, as elsewhere, but has no else branch
                // that throws.
                if (Parcelable::class.java.isAssignableFrom(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab::class.java)) {
                    result.putParcelable("selectedTab", this.selectedTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab::class.java)) {
                    result.putSerializable("selectedTab",
                        this.selectedTab as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDiscoverGraph) return false

            // Only selectedTab is compared; actionId plays no part in equality.
            if (selectedTab != other.selectedTab) return false

            return true
        }

        override fun hashCode(): Int {            val result = selectedTab!!.hashCode()
            return result
        }

        override fun toString(): String = "ActionToDiscoverGraph(selectedTab=$selectedTab)"
    }
}
