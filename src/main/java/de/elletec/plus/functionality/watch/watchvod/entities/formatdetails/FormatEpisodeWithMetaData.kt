/*
 * Bundles one episode with two access flags, its playback progress and its download state as a
 * single metadata variant.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress

/**
 * When no progress is passed, one is built from the episode's id with zero values and false;
 * download state defaults to None.
 */
data class FormatEpisodeWithMetaData(
    val formatEpisode: FormatEpisode,
    val hasAccessToMediaTier: Boolean,
    val hasVodAccessToPayContent: Boolean,
    var mediaProgress: MediaProgress = MediaProgress(formatEpisode.id, 0, 0.0, false),
    val videoDownloadState: VideoDownloadState = VideoDownloadState.None
) : FormatEpisodeMetaData
