package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.core.errors.ErrorCode2
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCode

internal class ErrorCodeMapper: (ErrorCode2) -> MediaErrorCode {
    override fun invoke(code: ErrorCode2): MediaErrorCode {
        // There is no else branch, so a new ErrorCode2 constant must be mapped here before the
        // code compiles. Every constant has its own target and none are merged.
        return when (code) {
            // Target names keep the record type's spelling, such as NoURLForMediaService beside
            // NoUrlForPublicApi, so match it exactly when adding entries.
            ErrorCode2.NO_URL_FOR_PUBLIC_API -> MediaErrorCode.NoUrlForPublicApi
            ErrorCode2.NO_URL_FOR_MEDIA_SERVICE -> MediaErrorCode.NoURLForMediaService
            ErrorCode2.NO_LICENSE_TOKEN -> MediaErrorCode.NoLicenseToken
            ErrorCode2.NO_TRACK_TOKEN -> MediaErrorCode.NoTrackToken
            ErrorCode2.NO_FORMAT_REQUESTED -> MediaErrorCode.NoFormatRequested
            ErrorCode2.NO_REACHABLE_SOURCE -> MediaErrorCode.NoReachableSource
            ErrorCode2.NO_NETWORK -> MediaErrorCode.NoNetwork
            ErrorCode2.TIMEOUT -> MediaErrorCode.Timeout
            ErrorCode2.CANCELLED -> MediaErrorCode.Cancelled
            ErrorCode2.FORCED_OFFLINE -> MediaErrorCode.ForcedOffline
            ErrorCode2.HTTPS_STATUS_NOT_HANDLED -> MediaErrorCode.HTTPStatusNotHandled
            ErrorCode2.PARSING_ERROR -> MediaErrorCode.ParsingError
            ErrorCode2.DOES_NOT_CONFORM_TO_SCHEMA -> MediaErrorCode.DoesNotConformToSchema
            ErrorCode2.API_DEPRECATED -> MediaErrorCode.APIDeprecated
            ErrorCode2.INVALID_LICENSE_TOKEN -> MediaErrorCode.InvalidLicenseToken
            ErrorCode2.EXPIRED_LICENSE_TOKEN -> MediaErrorCode.ExpiredLicenseToken
            ErrorCode2.UNAUTHORIZED_LICENSE_TOKEN -> MediaErrorCode.UnauthorizedLicenseToken
            // UNKNOWN_CODE and OTHER stay separate, and neither one is used as a fallback for the
            // other.
            ErrorCode2.UNKNOWN_CODE -> MediaErrorCode.UnknownCode
            ErrorCode2.UNAVAILABLE_PLAYABLE -> MediaErrorCode.UnavailablePlayable
            ErrorCode2.WRONG_NUMBER_OF_MEDIA -> MediaErrorCode.WrongNumberOfMedia
            ErrorCode2.NO_FORMAT -> MediaErrorCode.NoFormat
            ErrorCode2.EMPTY_SOURCE -> MediaErrorCode.EmptySource
            ErrorCode2.NOT_YET_AVAILABLE -> MediaErrorCode.NotYetAvailable
            ErrorCode2.ALREADY_EXPIRED -> MediaErrorCode.AlreadyExpired
            ErrorCode2.INVALID_TRACK_TOKEN -> MediaErrorCode.InvalidTrackToken
            ErrorCode2.EXPIRED_TRACK_TOKEN -> MediaErrorCode.ExpiredTrackToken
            ErrorCode2.UNAUTHORIZED_TRACK_TOKEN -> MediaErrorCode.UnauthorizedTrackToken
            ErrorCode2.COUNTRY_MISMATCH -> MediaErrorCode.CountryMismatch
            ErrorCode2.OTHER -> MediaErrorCode.Other
        }
    }
}
