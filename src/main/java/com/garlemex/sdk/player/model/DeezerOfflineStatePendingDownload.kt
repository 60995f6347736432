package com.garlemex.sdk.player.model

/**
 * [DeezerOfflineState] : PendingDownload
 * This state is set when a track added to the download queue
 */
object DeezerOfflineStatePendingDownload: DeezerOfflineState()
