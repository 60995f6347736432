/*
 * Translates an OfflineErrorType into the playback ErrorType of the same name. OfflineItemMapper
 * uses it by default for the error type, which is never null there, unlike the code.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.core.model.OfflineItem.OfflineErrorType
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.ErrorType
internal class OfflineErrorTypeMapper : (OfflineErrorType) -> ErrorType {
    override fun invoke(type: OfflineErrorType): ErrorType =
        when (type) {
            OfflineErrorType.DecryptionError -> ErrorType.DecryptionError
            OfflineErrorType.StreamBlankError -> ErrorType.StreamBlankError
            OfflineErrorType.NetworkError -> ErrorType.NetworkError
            OfflineErrorType.OtherError -> ErrorType.OtherError
        }
}
