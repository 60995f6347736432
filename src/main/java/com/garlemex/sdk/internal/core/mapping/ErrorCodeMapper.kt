/*
 * Translates each logging-side ErrorCode into the MediaErrorCode carried by a MediaErrorRecord.
 * ErrorDetailMapper plugs it in as its default code mapper. The class holds no fields, so one
 * instance can serve any number of calls in any order.
 */
package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCode

internal class ErrorCodeMapper: (ErrorCode) -> MediaErrorCode {
    override fun invoke(code: ErrorCode): MediaErrorCode {
        // There is no else branch, so a new ErrorCode constant must be mapped here before the
        // code compiles. Every constant has its own target and none are merged.
        return when (code) {
            // Target names don't follow one casing rule, so a new target's name can't be derived
            // from its constant. NO_URL_FOR_PUBLIC_API becomes NoUrlForPublicApi, while
            // NO_URL_FOR_MEDIA_SERVICE becomes NoURLForMediaService and API_DEPRECATED becomes
            // APIDeprecated.
            ErrorCode.NO_URL_FOR_PUBLIC_API -> MediaErrorCode.NoUrlForPublicApi
            ErrorCode.NO_URL_FOR_MEDIA_SERVICE -> MediaErrorCode.NoURLForMediaService
            ErrorCode.NO_LICENSE_TOKEN -> MediaErrorCode.NoLicenseToken
            ErrorCode.NO_TRACK_TOKEN -> MediaErrorCode.NoTrackToken
            ErrorCode.NO_FORMAT_REQUESTED -> MediaErrorCode.NoFormatRequested
            ErrorCode.NO_REACHABLE_SOURCE -> MediaErrorCode.NoReachableSource
            ErrorCode.NO_NETWORK -> MediaErrorCode.NoNetwork
            ErrorCode.TIMEOUT -> MediaErrorCode.Timeout
            ErrorCode.CANCELLED -> MediaErrorCode.Cancelled
            ErrorCode.FORCED_OFFLINE -> MediaErrorCode.ForcedOffline
            // The names of this pair differ beyond casing: the constant says HTTPS and the target
            // says HTTP. Searching for one name won't find the other.
            ErrorCode.HTTPS_STATUS_NOT_HANDLED -> MediaErrorCode.HTTPStatusNotHandled
            ErrorCode.PARSING_ERROR -> MediaErrorCode.ParsingError
            ErrorCode.DOES_NOT_CONFORM_TO_SCHEMA -> MediaErrorCode.DoesNotConformToSchema
            ErrorCode.API_DEPRECATED -> MediaErrorCode.APIDeprecated
            ErrorCode.INVALID_LICENSE_TOKEN -> MediaErrorCode.InvalidLicenseToken
            ErrorCode.EXPIRED_LICENSE_TOKEN -> MediaErrorCode.ExpiredLicenseToken
            ErrorCode.UNAUTHORIZED_LICENSE_TOKEN -> MediaErrorCode.UnauthorizedLicenseToken
            ErrorCode.UNKNOWN_CODE -> MediaErrorCode.UnknownCode
            ErrorCode.UNAVAILABLE_PLAYABLE -> MediaErrorCode.UnavailablePlayable
            ErrorCode.WRONG_NUMBER_OF_MEDIA -> MediaErrorCode.WrongNumberOfMedia
            ErrorCode.NO_FORMAT -> MediaErrorCode.NoFormat
            ErrorCode.EMPTY_SOURCE -> MediaErrorCode.EmptySource
            ErrorCode.NOT_YET_AVAILABLE -> MediaErrorCode.NotYetAvailable
            ErrorCode.ALREADY_EXPIRED -> MediaErrorCode.AlreadyExpired
            ErrorCode.INVALID_TRACK_TOKEN -> MediaErrorCode.InvalidTrackToken
            ErrorCode.EXPIRED_TRACK_TOKEN -> MediaErrorCode.ExpiredTrackToken
            ErrorCode.UNAUTHORIZED_TRACK_TOKEN -> MediaErrorCode.UnauthorizedTrackToken
            ErrorCode.COUNTRY_MISMATCH -> MediaErrorCode.CountryMismatch
            ErrorCode.OTHER -> MediaErrorCode.Other
        }
    }
}
