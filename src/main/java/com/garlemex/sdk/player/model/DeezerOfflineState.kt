package com.garlemex.sdk.player.model

/**
 * Types of offline states listed below :
 * - [DeezerOfflineStateDownloaded]
 * - [DeezerOfflineStateDownloading]
 * - [DeezerOfflineStateNotDownloaded]
 * - [DeezerOfflineStatePendingDownload]
 * - [DeezerOfflineStatePendingClear]
 */
sealed class DeezerOfflineState
