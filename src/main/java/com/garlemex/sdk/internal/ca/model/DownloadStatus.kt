/*
 * Enumerates download states; TrackDownload stores one in a private field.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class DownloadStatus {
    NOT_DOWNLOADED,
    PENDING_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    PENDING_REMOVE,
}
