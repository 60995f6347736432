/*
 * Maps an ErrorSubtype to an OfflineErrorCode and is SourceInfoMapper's default originMapper.
 */
package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.logging.records.ErrorSubtype
import com.garlemex.sdk.internal.core.model.OfflineItem

internal class SourceMapper : (ErrorSubtype) -> OfflineItem.OfflineErrorCode {

    /**
     * Only OTHER is listed, so every result of this mapper is OfflineErrorCode.Other.
     */
    fun convert(errorSubtype: ErrorSubtype) = when (errorSubtype) {
        ErrorSubtype.OTHER -> OfflineItem.OfflineErrorCode.Other
    }

    override fun invoke(errorSubtype: ErrorSubtype) =
        convert(errorSubtype)

}
