/*
 * Models the download state of an offline video as a closed set of cases, so a `when` over it can
 * be exhaustive. Downloading carries a progress value, Finished carries a completed flag, and
 * every Error case carries a consumed flag.
 */
package de.elletec.plus.entities.offlinevideos

import java.io.Serializable

sealed class VideoDownloadState : Serializable {

    data object None : VideoDownloadState()
    object Downloadable : VideoDownloadState()
    data object Outdated : VideoDownloadState()
    data object Waiting : VideoDownloadState()
    data class Downloading(val progress: Float) : VideoDownloadState()
    data object Removing : VideoDownloadState()

    /**
     * Each subclass overrides consumed and passes the same value to this constructor, with a
     * default of false.
     */
    sealed class Error(open val consumed: Boolean) : VideoDownloadState() {
        data class Undefined(override val consumed: Boolean = false) : Error(consumed)
        data class InsufficientSpace(override val consumed: Boolean = false) : Error(consumed)
        data class LicenseFetchFailed(override val consumed: Boolean = false) : Error(consumed)
        data class PrepareFailed(override val consumed: Boolean = false) : Error(consumed)
        data class PrepareFailedForVideo(override val consumed: Boolean = false) : Error(consumed)
    }

    data class Finished(
        val completed: Boolean = false,
    ) : VideoDownloadState()

}
