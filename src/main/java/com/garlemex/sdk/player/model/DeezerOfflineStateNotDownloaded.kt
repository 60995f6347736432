package com.garlemex.sdk.player.model

/**
 * [DeezerOfflineState] : NotDownloaded
 * This state is set when a track is not downloaded
 */
object DeezerOfflineStateNotDownloaded: DeezerOfflineState()
