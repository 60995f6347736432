/*
 * Immutable snapshot of a download's lifecycle state, progress value and byte count, defaulting to
 * waiting with nothing downloaded.
 */
package de.cyletra.vp2gen.offline.model

data class DownloadProgress(
    val state: DownloadState = DownloadState.WAITING,
    val percentage: Float = 0.0f,
    val bytesDownloaded: Long = 0L,
) {
    enum class DownloadState {
        WAITING,
        DOWNLOADING,
        LICENSING,
        FAILED,
        STOPPED,
        UNKNOWN,
        DONE,
        RESTARTING,
        REMOVING,
    }

    override fun toString(): String {
        // Scales the stored percentage by 100, so 0.5 prints as 50.0%.
        return "DownloadProgress.${state.name}(${this.percentage * 100}%)"
    }
}
