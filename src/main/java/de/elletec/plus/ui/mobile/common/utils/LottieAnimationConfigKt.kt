/*
 * Maps the download state types of several features onto the shared LottieAnimationConfig states,
 * so every download indicator takes its frame range and visibility from one place. Each function
 * is an exhaustive when, except the teaser mapping, which also absorbs null.
 */
@file:JvmName("LottieAnimationConfigKt")

package de.elletec.plus.ui.mobile.common.utils

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState

fun DownloadState.toDownloadStateConfig(): LottieAnimationConfig = when (this) {
    DownloadState.None,
    DownloadState.Outdated,
    DownloadState.Downloadable,
    DownloadState.Removing -> LottieAnimationConfig.OfflineState.Hidden

    DownloadState.Error -> LottieAnimationConfig.OfflineState.Error
    DownloadState.Finished -> LottieAnimationConfig.OfflineState.Downloaded
    DownloadState.Waiting -> LottieAnimationConfig.OfflineState.PendingDownload
    is DownloadState.Downloading -> LottieAnimationConfig.OfflineState.Downloading(clampedProgress)

}

/**
 * Finished and Error are matched with is, so any instance of those types maps; the idle and
 * removal states show the not-downloaded frames rather than hiding the animation.
 */
fun VideoDownloadState.toVideoDownloadConfig(): LottieAnimationConfig = when (this) {
    is VideoDownloadState.Downloading -> LottieAnimationConfig.OfflineState.Downloading(progress)
    is VideoDownloadState.Finished -> LottieAnimationConfig.OfflineState.Downloaded
    VideoDownloadState.Waiting -> LottieAnimationConfig.OfflineState.PendingDownload
    is VideoDownloadState.Error -> LottieAnimationConfig.OfflineState.Error
    VideoDownloadState.None,
    VideoDownloadState.Outdated,
    VideoDownloadState.Removing,
    VideoDownloadState.Downloadable -> LottieAnimationConfig.OfflineState.NotDownloaded
}

/**
 * The progress is converted to Float because Downloading takes a Float before mapping it onto
 * frames 150 to 380.
 */
fun OverallOfflineState.toOverallOfflineConfig(): LottieAnimationConfig = when(this) {
    OverallOfflineState.NotDownloaded -> LottieAnimationConfig.OfflineState.NotDownloaded
    is OverallOfflineState.Downloading -> LottieAnimationConfig.OfflineState.Downloading(progress.toFloat())
    OverallOfflineState.Downloaded -> LottieAnimationConfig.OfflineState.Downloaded
}

fun DownloadState.toDownloadStateLottieConfig(): LottieAnimationConfig = when (this) {
    DownloadState.None,
    DownloadState.Outdated,
    DownloadState.Downloadable,
    DownloadState.Removing -> LottieAnimationConfig.OfflineState.NotDownloaded

    DownloadState.Error -> LottieAnimationConfig.OfflineState.Error
    DownloadState.Finished -> LottieAnimationConfig.OfflineState.Downloaded
    DownloadState.Waiting -> LottieAnimationConfig.OfflineState.PendingDownload
    is DownloadState.Downloading -> LottieAnimationConfig.OfflineState.Downloading(clampedProgress)

}

/**
 * The receiver is nullable: null and any state not listed fall through to Hidden; this is the only
 * mapping in this file that yields StartDownload.
 */
fun TeaserWidgetDownloadState?.toTeaserWidgetConfig(): LottieAnimationConfig = when (this) {
    TeaserWidgetDownloadState.NotDownloaded -> LottieAnimationConfig.OfflineState.NotDownloaded
    TeaserWidgetDownloadState.StartDownload -> LottieAnimationConfig.OfflineState.StartDownload
    TeaserWidgetDownloadState.PendingDownload -> LottieAnimationConfig.OfflineState.PendingDownload
    is TeaserWidgetDownloadState.Downloading -> LottieAnimationConfig.OfflineState.Downloading(progress)
    TeaserWidgetDownloadState.Downloaded -> LottieAnimationConfig.OfflineState.Downloaded
    TeaserWidgetDownloadState.Error -> LottieAnimationConfig.OfflineState.Error
    else -> LottieAnimationConfig.OfflineState.Hidden
}
