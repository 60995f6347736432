package com.garlemex.sdk.internal.logging.details

/**
 * Category of an [ErrorDetail]: the failure mappers give one, and ErrorCategoryMapper turns it
 * into the MediaErrorCategory of a media error record.
 */
enum class ErrorCategory {
    DATA,
    NETWORK,
    AUTH,
    SERVER,
    PARSING,
    RESPONSE,
    MEDIA_SERVICE_INVALID_RESPONSE,
    INVALID_RESPONSE,
    MEDIA,
    TOKEN,
    STORAGE,
    UNKNOWN,
    OTHER,
}
