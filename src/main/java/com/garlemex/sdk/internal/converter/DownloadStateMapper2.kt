/*
 * Translates the download status inside a PlaybackState into the public DeezerOfflineState, with
 * one case for each DownloadStatus value.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.model.DownloadStatus
import com.garlemex.sdk.internal.download.state.PlaybackState
import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloaded
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloading
import com.garlemex.sdk.player.model.DeezerOfflineStateNotDownloaded
import com.garlemex.sdk.player.model.DeezerOfflineStatePendingClear
import com.garlemex.sdk.player.model.DeezerOfflineStatePendingDownload

/**
 * Mapper for [PlaybackState] to [DeezerOfflineState].
 */
class DownloadStateMapper2 : (PlaybackState) -> DeezerOfflineState {
    override fun invoke(playbackState: PlaybackState): DeezerOfflineState {
        return toDownloadState(playbackState)
    }

    private fun toDownloadState(playbackState: PlaybackState): DeezerOfflineState {
        // The when is used as an expression and has no else branch, so adding a DownloadStatus
        // value stops compilation here until a branch is added for it.
        return when(playbackState.state) {
            DownloadStatus.NOT_DOWNLOADED -> DeezerOfflineStateNotDownloaded
            DownloadStatus.PENDING_DOWNLOAD -> DeezerOfflineStatePendingDownload
            // Only the downloading state carries data: the position from the PlaybackState is
            // passed through unchanged, while the other states are used as plain values without
            // being constructed.
            DownloadStatus.DOWNLOADING -> DeezerOfflineStateDownloading(playbackState.position)
            DownloadStatus.DOWNLOADED -> DeezerOfflineStateDownloaded
            // PENDING_REMOVE maps to the differently named PendingClear state.
            DownloadStatus.PENDING_REMOVE -> DeezerOfflineStatePendingClear
        }
    }
}
