package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.Download
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.EpisodeDownload
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.MovieDownload
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Utility object for creating VideoPlayer NavigationTargets for downloaded movies and episodes.
 */
object WatchDownloadNavigationTargetHelper {
    /**
     * Creates a NavigationTarget for playing a downloaded video, or a dialog if the download is expired.
     *
     * @param download The download to create the video player playback for
     * @param isCastConnected Whether a cast device is currently connected.
     *                        In that case the cast playback target is returned instead of the local video player.
     * @param now The current time, used to determine whether the download is expired.
     * @return A NavigationTarget for playing the download.
     */
    fun createNavigationTarget(
        download: Download,
        isCastConnected: Boolean,
        now: Instant = Clock.System.now(),
    ): NavigationTarget.Mobile {
        // Expiry is checked before any player params are built. An expired download only ever
        // leads to the dialog, never to playback or cast.
        if (download.isExpired(now.toEpochMilliseconds())) {
            return expiredDownloadDialog()
        }

        val videoPlayerParams = download.toVideoPlayerParams()
        return createPlaybackTarget(
            videoPlayerParams = videoPlayerParams,
            isCastConnected = isCastConnected,
        )
    }

    /**
     * The base params use movie values. Subtypes then adjust them in the when below, which must
     * cover every Download subtype to compile.
     */
    private fun Download.toVideoPlayerParams(): VideoPlayerParams = VideoPlayerParams(
        id = this.id,
        platform = PlayerConfigPlatformLocal.ANDROID,
        mediaType = MediaType.MOVIE,
        mediaTier = MediaTier.NOT_AVAILABLE,
        cbcStreamType = CbcStreamType.VOD,
        playerConfig = PlayerConfig(
            id = this.id,
            playoutVariants = listOf(
                PlayoutVariant(licenses = licenses, type = "dashdownload", videoUrl = uri),
                // Placeholder HD stream
                PlayoutVariant(licenses = emptyList(), type = "dashhd", videoUrl = ""),
            ),
            adSlots = emptyList(),
        ),
        playerMetaData = PlayerMetaData(
            title = this.title,
            format = "",
            ageRating = this.ageRating,
            nextEpisodeId = null,
            duration = this.duration,
            station = null,
        ),
        isOffline = true,
        ignoreRemoteMediaProgress = false,
        startAtPositionMs = getStartPosition(this.viewProgress),
    ).let { params ->
        when (this) {
            is MovieDownload -> {
                // Repeats the base movie values, so movies keep MOVIE and VOD even if the base
                // defaults change.
                params.copy(
                    mediaType = MediaType.MOVIE,
                    cbcStreamType = CbcStreamType.VOD,
                )
            }

            is EpisodeDownload -> {
                // Episodes are linked to their format through parentId and show the format title.
                // nextEpisodeId stays null for downloaded episodes as well.
                params.copy(
                    parentId = formatId,
                    mediaType = MediaType.SERIES_EPISODE,
                    cbcStreamType = CbcStreamType.VOD_SERIES,
                    playerMetaData = params.playerMetaData.copy(
                        format = formatTitle,
                        nextEpisodeId = null,
                    ),
                )
            }
        }
    }

    /**
     * Determines the position at which the playback of the download should start.
     *
     * If the download is already completely viewed, the position is set to 0, to start from beginning of the download.
     * If there is an existing media progress (view progress), the position is read from there.
     * Otherwise, the position is set to 0.
     *
     * @return the start position
     */
    private fun getStartPosition(mediaProgress: MediaProgress?): Int = if (mediaProgress != null) {
        // Reset to the beginning when an item is completely viewed.
        if (mediaProgress.progressRelative == 1.0) {
            // Only an exact relative progress of 1.0 restarts. For example, 0.999 still resumes at
            // the absolute position.
            0
        } else {
            // The absolute progress is passed through unchanged as the start position.
            mediaProgress.progressAbsolute
        }
    } else {
        // With no view progress, playback starts at the beginning.
        0
    }

    /**
     * A download without availability data, or with no remaining availability, is treated as not
     * expired.
     */
    private fun Download.isExpired(nowEpochMillis: Long): Boolean =
        this.availability?.remainingAvailability(nowEpochMillis)?.let {
            // A remaining time of exactly 0 already counts as expired.
            it.remainingTime <= 0L
        } ?: false

    /**
     * Creates the dialog shown when a download is expired.
     */
    fun expiredDownloadDialog(): NavigationTarget.Mobile.TextDialog = NavigationTarget.Mobile.TextDialog(
        titleId = R.string.download_expired_title,
        messageId = R.string.download_expired_body,
        buttonLabelId = R.string.download_expired_button_close,
    )

    /**
     * Creates a navigation target for playing the video, either on the cast device (active cast session)
     * or in the local video player.
     */
    private fun createPlaybackTarget(
        videoPlayerParams: VideoPlayerParams,
        isCastConnected: Boolean,
    ): NavigationTarget.Mobile = if (isCastConnected) {
        // Both targets receive the same params. Only the playback destination differs.
        NavigationTarget.Mobile.CastWatchPlayback(videoPlayerParams)
    } else {
        NavigationTarget.Mobile.VideoPlayer(videoPlayerParams)
    }
}
