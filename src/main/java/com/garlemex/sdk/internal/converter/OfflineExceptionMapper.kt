/*
 * Turns a StorageError into a DeezerOfflineException by converting its reason to an exception type
 * and its source to a DeezerDownloadable. A track source becomes a TrackDeezerDownloadable with
 * the source id. Every other content type is wrapped in the private OfflineDownloadable, which
 * exposes only that id.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.error.StorageError
import com.garlemex.sdk.internal.ca.error.StorageErrorReason
import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.exception.DeezerOfflineExceptionType
import com.garlemex.sdk.player.model.DeezerDownloadable
import com.garlemex.sdk.player.model.TrackDeezerDownloadable

/**
 * Mapper for [StorageError] to [DeezerOfflineException].
 */
class OfflineExceptionMapper : (StorageError) -> DeezerOfflineException {
    override fun invoke(error: StorageError): DeezerOfflineException {
        return toOfflineException(error)
    }

    /**
     * Wrapper for the raw download ID.
     */
    private class OfflineDownloadable(error: StorageError) : DeezerDownloadable {
        /**
         * Copied at construction, so the getter returns this stored value instead of reading the
         * error again.
         */
        private val downloadId = error.source.id
        override val id: String
            get() = downloadId
    }

    private fun toOfflineException(error: StorageError): DeezerOfflineException {
        return DeezerOfflineException(
            content = toDownloadable(error),
            type = toOfflineErrorType(error.reason)
        )
    }

    private fun toOfflineErrorType(reason: StorageErrorReason): DeezerOfflineExceptionType {
        // Exhaustive over StorageErrorReason with no else, so each reason maps to the exception
        // type of the same name and a new reason must be added here.
        return when(reason) {
            StorageErrorReason.IO_ERROR -> DeezerOfflineExceptionType.IO_ERROR

            StorageErrorReason.NOT_ENOUGH_SPACE_DISK_ERROR
                -> DeezerOfflineExceptionType.NOT_ENOUGH_SPACE_DISK_ERROR

            StorageErrorReason.UNEXPECTED_ERROR
                -> DeezerOfflineExceptionType.UNEXPECTED_ERROR
        }
    }

    private fun toDownloadable(error: StorageError): DeezerDownloadable {
        val source = error.source
        // Only TRACK is handled separately; the else branch covers all remaining ContentType2
        // values.
        return when(source.type) {
            ContentType2.TRACK -> TrackDeezerDownloadable(
                id = source.id,
                mediaId = ""
            )
            else -> OfflineDownloadable(
                error = error
            )
        }
    }

}
