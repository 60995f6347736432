package com.garlemex.sdk.player.model

/**
 * [DeezerOfflineState] : Downloading
 * @property progress the progress of the download
 */
data class DeezerOfflineStateDownloading(
    val progress: Double
): DeezerOfflineState()
