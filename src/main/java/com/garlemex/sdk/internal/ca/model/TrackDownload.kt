/*
 * Is the track form of Downloadable: trackDownload returns itself and the other two forms return
 * null. Sameness depends on title, subtitle and quality. isFullyDownloaded reads downloadedSize
 * and totalSize, and both are var, so they can be updated in place.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
data class TrackDownload(
    override val contentId: ContentId,
    val title: String,
    val subtitle: String,
    val quality: AudioQuality,
    val encryption: EncryptionType,
    var path: String,
    val storage: StorageType,
    private val status: DownloadStatus,
    var downloadedSize: Long,
    var totalSize: Long,
    val progress: Float?
) : Downloadable {
    override val legacyDownload: DownloadedItem? get() = null

    override val trackDownload: TrackDownload? get() = this

    override val downloadRequest: SimpleDownloadable? get() = null
}
