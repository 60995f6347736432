/*
 * Collapses a list of download states into one combined state, and maps download error states onto
 * WatchError values for a given video. foldToMinState walks the list once and hands the
 * Downloading and Finished cases to the two private helpers. The error mapping works on its own.
 */
@file:JvmName("VideoDownloadStateKt")

package de.elletec.plus.entities.offlinevideos

import de.elletec.plus.utils.core.loading.error.WatchError

/**
 * Downloading wins over Waiting, Waiting over Error, and Error over Finished. None, Downloadable,
 * Outdated and Removing never change the result, and an empty list yields None. Example:
 * [Finished, Error.Undefined, Downloading(0.3), Downloading(0.7), Waiting] gives Finished, then
 * Undefined, then 0.3, then 0.7, and Waiting is skipped, so the result is Downloading(0.7).
 */
internal fun List<VideoDownloadState>.foldToMinState(): VideoDownloadState {
    var result: VideoDownloadState = VideoDownloadState.None
    for (state in this) {
        when (state) {
            is VideoDownloadState.Downloading -> result = foldDownloadingState(state, result)
            is VideoDownloadState.Finished -> result = foldFinishedState(result, result, state)
            VideoDownloadState.Waiting -> {
                if (result !is VideoDownloadState.Downloading) {
                    result = state
                }
            }

            is VideoDownloadState.Error -> {
                if (result != VideoDownloadState.Waiting && result !is VideoDownloadState.Downloading) {
                    result = state
                }
            }

            // Other states leave the result unchanged
            else -> {}
        }
    }
    return result
}

/**
 * Keeps the current state only when it is Downloading with strictly higher progress, so equal
 * progress or a current state of another kind yields the next state.
 */
private fun foldDownloadingState(nextDownloadState: VideoDownloadState.Downloading, currentDownloadState: VideoDownloadState): VideoDownloadState =
    if (currentDownloadState is VideoDownloadState.Downloading && currentDownloadState.progress > nextDownloadState.progress) {
        currentDownloadState
    } else {
        nextDownloadState
    }

/**
 * Called with the running result as both of the first two arguments, so a Waiting, Downloading or
 * Error result is kept. Any other result is replaced, so a later Finished replaces an earlier one.
 */
private fun foldFinishedState(
    currentDownloadState: VideoDownloadState,
    minState: VideoDownloadState,
    nextDownloadState: VideoDownloadState,
): VideoDownloadState =
    if (
        currentDownloadState == VideoDownloadState.Waiting
        || currentDownloadState is VideoDownloadState.Downloading
        || currentDownloadState is VideoDownloadState.Error
    ) {
        minState
    } else {
        nextDownloadState
    }

/**
 * Both PrepareFailed cases map to PrepareFailedError, and the consumed flag is carried over
 * unchanged; the `when` needs no else branch because Error is sealed.
 */
internal fun VideoDownloadState.Error.toDownloadVideoError(videoId: String): WatchError.DownloadVideoError =
    when (this) {
        is VideoDownloadState.Error.InsufficientSpace ->
            WatchError.DownloadVideoError.InsufficientSpaceError(
                consumed = consumed,
                videoId = videoId,
            )

        is VideoDownloadState.Error.LicenseFetchFailed ->
            WatchError.DownloadVideoError.LicenseError(
                consumed = consumed,
                videoId = videoId,
            )

        is VideoDownloadState.Error.PrepareFailed,
        is VideoDownloadState.Error.PrepareFailedForVideo,
        ->
            WatchError.DownloadVideoError.PrepareFailedError(
                consumed = consumed,
                videoId = videoId,
            )

        is VideoDownloadState.Error.Undefined ->
            WatchError.DownloadVideoError.Undefined(
                consumed = consumed,
                videoId = videoId,
            )
    }
