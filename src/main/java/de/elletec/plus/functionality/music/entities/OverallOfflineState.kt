/*
 * Models download state as not downloaded, downloading with a progress value, or downloaded.
 */
package de.elletec.plus.functionality.music.entities

sealed interface OverallOfflineState {
    object NotDownloaded : OverallOfflineState
    @JvmInline
    value class Downloading(val progress: Double) : OverallOfflineState
    object Downloaded : OverallOfflineState
}
