package com.garlemex.sdk.internal.core.records

/**
 * A failed media request as the player records it: category, code and message of the failure.
 */
sealed class MediaErrorInfo {

    data class MediaErrorRecord(
        val category: MediaErrorCategory,
        val code: MediaErrorCode,
        val message: String? = null,
    ) : MediaErrorInfo()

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
}
