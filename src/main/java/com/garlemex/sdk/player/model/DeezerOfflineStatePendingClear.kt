package com.garlemex.sdk.player.model

/**
 * [DeezerOfflineState] : PendingClear
 * This state is set when a track is being cleared
 */
object DeezerOfflineStatePendingClear: DeezerOfflineState()
