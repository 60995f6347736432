package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.logging.records.ErrorKind
import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.logging.records.ErrorSubtype
import com.garlemex.sdk.internal.core.model.OfflineItem

/**
 * Builds an OfflineItemRecord from an ErrorRecord. The kind and subtype are translated and the
 * description passes through unchanged as the message.
 */
internal class SourceInfoMapper(
    private val errorMapper: (ErrorKind) -> OfflineItem.OfflineErrorType = ErrorMapper(),
    private val originMapper: (ErrorSubtype) -> OfflineItem.OfflineErrorCode = SourceMapper()
) : (ErrorRecord) -> OfflineItem.OfflineItemRecord {

    /**
     * Arguments are positional: error type, error code, then message.
     */
    fun convert(errorRecord: ErrorRecord) =
        OfflineItem.OfflineItemRecord(
            errorMapper.invoke(errorRecord.kind),
            originMapper.invoke(errorRecord.subtype),
            errorRecord.description
        )

    override fun invoke(errorRecord: ErrorRecord) =
        convert(errorRecord)
}
