package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.convert.error.ErrorKind
import com.garlemex.sdk.internal.convert.error.ErrorRecord
import com.garlemex.sdk.internal.convert.error.ErrorSubtype
import com.garlemex.sdk.internal.convert.event.OfflineError

/**
 * Builds an OfflineItemRecord from an ErrorRecord. The kind and subtype are translated and the id
 * passes through unchanged.
 */
internal class SourceInfoMapper(
    private val errorMapper: (ErrorKind) -> OfflineError.OfflineErrorType = ErrorMapper(),
    private val originMapper: (ErrorSubtype) -> OfflineError.OfflineErrorCode = SourceMapper()
) : (ErrorRecord) -> OfflineError.OfflineItemRecord {

    /**
     * Arguments are positional: error type, error code, then id.
     */
    fun convert(errorRecord: ErrorRecord) =
        OfflineError.OfflineItemRecord(
            errorMapper.invoke(errorRecord.kind),
            originMapper.invoke(errorRecord.subtype),
            errorRecord.id
        )

    override fun invoke(errorRecord: ErrorRecord) =
        convert(errorRecord)
}
