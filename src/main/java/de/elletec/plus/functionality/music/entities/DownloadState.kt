/*
 * Download status of an item: done, in progress, or not downloaded.
 */
package de.elletec.plus.functionality.music.entities

enum class DownloadState {
    DOWNLOADED,
    DOWNLOADING,
    NOT_DOWNLOADED,
}
