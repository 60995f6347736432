/*
 * Builds a playback Error100 from an offline item record. The error type and code are converted by
 * injected mappers that default to OfflineErrorTypeMapper and OfflineErrorCodeMapper, and the
 * message passes through.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.Error100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.ErrorSubtype
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.ErrorType
import com.garlemex.sdk.internal.core.model.OfflineItem.OfflineErrorCode
import com.garlemex.sdk.internal.core.model.OfflineItem.OfflineErrorType
import com.garlemex.sdk.internal.core.model.OfflineItem.OfflineItemRecord

internal class OfflineItemMapper(
    private val errorTypeMapper: (OfflineErrorType) -> ErrorType = OfflineErrorTypeMapper(),
    private val errorCodeMapper: (OfflineErrorCode) -> ErrorSubtype = OfflineErrorCodeMapper()
) : (OfflineItemRecord) -> Error100 {
    override fun invoke(record: OfflineItemRecord): Error100 =
        Error100(
            errorTypeMapper(record.errorType),
            record.errorCode?.let { errorCodeMapper(it) },
            record.message
        )
}
