/*
 * Converts a logging ErrorCategory into the MediaErrorCategory stored in a MediaErrorRecord, one
 * constant to one constant. ErrorDetailMapper uses it as its default category mapper, and since
 * the class has no fields, calls don't depend on each other or on their order.
 */
package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCategory

internal class ErrorCategoryMapper : (ErrorCategory) -> MediaErrorCategory {
    override fun invoke(category: ErrorCategory): MediaErrorCategory {
        // Each target is the constant's name in camel case with an Error suffix, so NETWORK
        // becomes NetworkError and MEDIA_SERVICE_INVALID_RESPONSE becomes
        // MediaServiceInvalidResponseError. With no else branch, a new category must be added here
        // before the build passes.
        return when (category) {
            ErrorCategory.DATA -> MediaErrorCategory.DataError
            ErrorCategory.NETWORK -> MediaErrorCategory.NetworkError
            ErrorCategory.AUTH -> MediaErrorCategory.AuthError
            ErrorCategory.SERVER -> MediaErrorCategory.ServerError
            ErrorCategory.PARSING -> MediaErrorCategory.ParsingError
            ErrorCategory.RESPONSE -> MediaErrorCategory.ResponseError
            ErrorCategory.MEDIA_SERVICE_INVALID_RESPONSE -> MediaErrorCategory.MediaServiceInvalidResponseError
            ErrorCategory.INVALID_RESPONSE -> MediaErrorCategory.InvalidResponseError
            ErrorCategory.MEDIA -> MediaErrorCategory.MediaError
            ErrorCategory.TOKEN -> MediaErrorCategory.TokenError
            ErrorCategory.STORAGE -> MediaErrorCategory.StorageError
            ErrorCategory.UNKNOWN -> MediaErrorCategory.UnknownError
            ErrorCategory.OTHER -> MediaErrorCategory.OtherError
        }
    }
}
