/*
 * Translates each ErrorKind into the matching OfflineErrorType and is SourceInfoMapper's default
 * errorMapper.
 */
package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.logging.records.ErrorKind
import com.garlemex.sdk.internal.core.model.OfflineItem

internal class ErrorMapper : (ErrorKind) -> OfflineItem.OfflineErrorType {

    /**
     * This when has no else branch, so it must cover every ErrorKind, and adding a new kind will
     * not compile until a case is added here.
     */
    fun convert(errorKind: ErrorKind) = when (errorKind) {
        ErrorKind.DECRYPTION -> OfflineItem.OfflineErrorType.DecryptionError
        ErrorKind.STREAM_BLANK -> OfflineItem.OfflineErrorType.StreamBlankError
        ErrorKind.OTHER -> OfflineItem.OfflineErrorType.OtherError
    }

    override fun invoke(errorKind: ErrorKind) =
            convert(errorKind)
}
