package com.garlemex.sdk.player.model

/**
 * [DeezerOfflineState] : Downloaded
 * The download is finished and successful
 */
object DeezerOfflineStateDownloaded: DeezerOfflineState()
