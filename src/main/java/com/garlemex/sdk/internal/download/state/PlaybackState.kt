/*
 * Pairs a playback position with a DownloadStatus as one comparable value.
 */
package com.garlemex.sdk.internal.download.state

import com.garlemex.sdk.internal.ca.model.DownloadStatus

import deezer.kustomexport.KustomExport

@KustomExport
data class PlaybackState(val position: Double, val state: DownloadStatus)
