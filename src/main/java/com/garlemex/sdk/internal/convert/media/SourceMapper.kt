package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.convert.error.ErrorSubtype
import com.garlemex.sdk.internal.convert.event.OfflineError

/**
 * Maps ErrorSubtype to OfflineErrorCode, with only OTHER handled.
 */
internal class SourceMapper : (ErrorSubtype) -> OfflineError.OfflineErrorCode {

    /**
     * The when is an expression, so a new ErrorSubtype value fails to compile until it is mapped.
     */
    fun convert(errorSubtype: ErrorSubtype) = when (errorSubtype) {
        ErrorSubtype.OTHER -> OfflineError.OfflineErrorCode.Other
    }

    override fun invoke(errorSubtype: ErrorSubtype) =
        convert(errorSubtype)

}
