/*
 * Sealed watch failures: an empty recommendations case and a sealed download error family whose
 * cases record a video id and a consumed flag.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface WatchError : AppError {

    data object EmptyRecommendationsError : WatchError

    /**
     * Its private fields are not inherited, so each subclass can declare public ones with the same
     * names.
     */
    sealed class DownloadVideoError(
        private val consumed: Boolean = false,
        private val videoId: String = ""
    ) : WatchError {

        /**
         * None keeps the default values.
         */
        object None : DownloadVideoError()

        data class Undefined(val consumed: Boolean, val videoId: String) : DownloadVideoError(
            consumed = consumed,
            videoId = videoId,
        )

        data class InsufficientSpaceError(val consumed: Boolean, val videoId: String) :
            DownloadVideoError(consumed = consumed, videoId = videoId)

        data class LicenseError(val consumed: Boolean, val videoId: String) :
            DownloadVideoError(consumed = consumed, videoId = videoId)

        data class PrepareFailedError(val consumed: Boolean, val videoId: String) :
            DownloadVideoError(consumed = consumed, videoId = videoId)
    }
}
