/*
 * Translates a record-side MediaErrorCategory into the ErrorType of the same name, one case per
 * value. MediaErrorMapper uses it by default to fill the type of an Error200.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCategory
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.ErrorType
internal class MediaErrorCategoryMapper : (MediaErrorCategory) -> ErrorType {
    override fun invoke(category: MediaErrorCategory): ErrorType =
        when (category) {
            MediaErrorCategory.OtherError -> ErrorType.OtherError
            MediaErrorCategory.DataError -> ErrorType.DataError
            MediaErrorCategory.NetworkError -> ErrorType.NetworkError
            MediaErrorCategory.ServerError -> ErrorType.ServerError
            MediaErrorCategory.ParsingError -> ErrorType.ParsingError
            MediaErrorCategory.ResponseError -> ErrorType.ResponseError
            MediaErrorCategory.InvalidResponseError -> ErrorType.InvalidResponseError
            MediaErrorCategory.MediaError -> ErrorType.MediaError
            MediaErrorCategory.TokenError -> ErrorType.TokenError
            MediaErrorCategory.AuthError -> ErrorType.AuthError
            MediaErrorCategory.StorageError -> ErrorType.StorageError
            MediaErrorCategory.UnknownError -> ErrorType.UnknownError
            MediaErrorCategory.MediaServiceInvalidResponseError -> ErrorType.MediaServiceInvalidResponseError
        }
}
