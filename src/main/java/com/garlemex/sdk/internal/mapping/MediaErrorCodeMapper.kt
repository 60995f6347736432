/*
 * Translates each MediaErrorCode into the ErrorSubtype of the same name. MediaErrorMapper uses it
 * by default to fill the subtype of an Error200, next to the type that MediaErrorCategoryMapper
 * produces. The mapping is a stateless one-to-one switch, so one instance can serve any number of
 * calls.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCode
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.ErrorSubtype

internal class MediaErrorCodeMapper : (MediaErrorCode) -> ErrorSubtype {
    override fun invoke(code: MediaErrorCode): ErrorSubtype =
        when (code) {
            MediaErrorCode.Other -> ErrorSubtype.Other
            MediaErrorCode.NoURLForMediaService -> ErrorSubtype.NoURLForMediaService
            MediaErrorCode.NoLicenseToken -> ErrorSubtype.NoLicenseToken
            MediaErrorCode.NoTrackToken -> ErrorSubtype.NoTrackToken
            MediaErrorCode.NoFormatRequested -> ErrorSubtype.NoFormatRequested
            MediaErrorCode.NoUrlForPublicApi -> ErrorSubtype.NoUrlForPublicApi
            MediaErrorCode.UnavailablePlayable -> ErrorSubtype.UnavailablePlayable
            MediaErrorCode.NoNetwork -> ErrorSubtype.NoNetwork
            MediaErrorCode.Timeout -> ErrorSubtype.Timeout
            MediaErrorCode.Cancelled -> ErrorSubtype.Cancelled
            MediaErrorCode.ForcedOffline -> ErrorSubtype.ForcedOffline
            // HTTPStatusNotHandled keeps its own subtype, so consumers can tell unhandled HTTP
            // statuses apart from ParsingError and DoesNotConformToSchema.
            MediaErrorCode.HTTPStatusNotHandled -> ErrorSubtype.HTTPStatusNotHandled
            MediaErrorCode.ParsingError -> ErrorSubtype.ParsingError
            MediaErrorCode.DoesNotConformToSchema -> ErrorSubtype.DoesNotConformToSchema
            MediaErrorCode.APIDeprecated -> ErrorSubtype.APIDeprecated
            // License token and track token failures stay separate, and each is split into
            // invalid, expired and unauthorized subtypes.
            MediaErrorCode.InvalidLicenseToken -> ErrorSubtype.InvalidLicenseToken
            MediaErrorCode.ExpiredLicenseToken -> ErrorSubtype.ExpiredLicenseToken
            MediaErrorCode.UnauthorizedLicenseToken -> ErrorSubtype.UnauthorizedLicenseToken
            // UnknownCode maps to its own subtype rather than to Other, so the two stay
            // distinguishable downstream.
            MediaErrorCode.UnknownCode -> ErrorSubtype.UnknownCode
            MediaErrorCode.WrongNumberOfMedia -> ErrorSubtype.WrongNumberOfMedia
            MediaErrorCode.NoFormat -> ErrorSubtype.NoFormat
            MediaErrorCode.EmptySource -> ErrorSubtype.EmptySource
            MediaErrorCode.NotYetAvailable -> ErrorSubtype.NotYetAvailable
            MediaErrorCode.AlreadyExpired -> ErrorSubtype.AlreadyExpired
            MediaErrorCode.NoReachableSource -> ErrorSubtype.NoReachableSource
            MediaErrorCode.InvalidTrackToken -> ErrorSubtype.InvalidTrackToken
            MediaErrorCode.ExpiredTrackToken -> ErrorSubtype.ExpiredTrackToken
            MediaErrorCode.UnauthorizedTrackToken -> ErrorSubtype.UnauthorizedTrackToken
            MediaErrorCode.CountryMismatch -> ErrorSubtype.CountryMismatch
        }
}
