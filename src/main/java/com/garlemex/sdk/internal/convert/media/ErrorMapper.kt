package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.convert.error.ErrorKind
import com.garlemex.sdk.internal.convert.event.OfflineError

/**
 * Maps ErrorKind onto OfflineErrorType one to one.
 */
internal class ErrorMapper : (ErrorKind) -> OfflineError.OfflineErrorType {

    /**
     * The when is an expression, so a new ErrorKind value fails to compile until it is mapped.
     */
    fun convert(errorKind: ErrorKind) = when (errorKind) {
        ErrorKind.DECRYPTION -> OfflineError.OfflineErrorType.DecryptionError
        ErrorKind.STREAM_BLANK -> OfflineError.OfflineErrorType.StreamBlankError
        ErrorKind.OTHER -> OfflineError.OfflineErrorType.OtherError
    }

    override fun invoke(errorKind: ErrorKind) =
            convert(errorKind)
}
