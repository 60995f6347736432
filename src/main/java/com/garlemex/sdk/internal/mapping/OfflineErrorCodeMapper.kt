/*
 * Translates an OfflineErrorCode into the playback ErrorSubtype of the same name.
 * OfflineItemMapper calls it only when a record has a code.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.core.model.OfflineItem.OfflineErrorCode
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.ErrorSubtype

internal class OfflineErrorCodeMapper : (OfflineErrorCode) -> ErrorSubtype {
    override fun invoke(code: OfflineErrorCode): ErrorSubtype =
        when (code) {
            OfflineErrorCode.Other -> ErrorSubtype.Other
            OfflineErrorCode.NoNetwork -> ErrorSubtype.NoNetwork
            OfflineErrorCode.Timeout -> ErrorSubtype.Timeout
            OfflineErrorCode.Cancelled -> ErrorSubtype.Cancelled
            OfflineErrorCode.ForcedOffline -> ErrorSubtype.ForcedOffline
        }
}
