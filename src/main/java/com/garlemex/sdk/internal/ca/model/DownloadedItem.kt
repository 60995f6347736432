/*
 * Declares a deprecated sealed Downloadable form whose title, subtitle and quality decide
 * sameness.
 */
package com.garlemex.sdk.internal.ca.model

@Deprecated("")
sealed interface DownloadedItem : Downloadable {
    val title: String
    val subtitle: String
    val quality: AudioQuality
    val storage: StorageType
    val downloadedSize: Long
    val totalSize: Long
}
