/*
 * Holds the terms of a media response error log. MediaErrorRecord joins one category and one code
 * from the nested enums with a message; the codes range from missing URLs and tokens to network,
 * parsing, token-validity and country failures.
 */
package com.garlemex.sdk.internal.core.records

/**
 * Error part of a media response log: category, code and message.
 */
class MediaErrorInfo {
    enum class MediaErrorCategory {
        OtherError,
        DataError,
        NetworkError,
        ServerError,
        ParsingError,
        ResponseError,
        InvalidResponseError,
        MediaError,
        TokenError,
        AuthError,
        StorageError,
        UnknownError,
        MediaServiceInvalidResponseError,
    }

    enum class MediaErrorCode {
        Other,
        NoURLForMediaService,
        NoLicenseToken,
        NoTrackToken,
        NoFormatRequested,
        NoUrlForPublicApi,
        UnavailablePlayable,
        NoNetwork,
        Timeout,
        Cancelled,
        ForcedOffline,
        HTTPStatusNotHandled,
        ParsingError,
        DoesNotConformToSchema,
        APIDeprecated,
        InvalidLicenseToken,
        ExpiredLicenseToken,
        UnauthorizedLicenseToken,
        UnknownCode,
        WrongNumberOfMedia,
        NoFormat,
        EmptySource,
        NotYetAvailable,
        AlreadyExpired,
        NoReachableSource,
        InvalidTrackToken,
        ExpiredTrackToken,
        UnauthorizedTrackToken,
        CountryMismatch,
    }

    /**
     * As a data class, two records with the same category, code and message compare equal; message
     * is required and has no null default.
     */
    data class MediaErrorRecord(val category: MediaErrorCategory, val code: MediaErrorCode, val message: String)
}
