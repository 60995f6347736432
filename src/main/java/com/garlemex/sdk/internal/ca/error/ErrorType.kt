/*
 * Error kinds for SdkError.type. UnexpectedError uses NONE, while MediaError2 and ServiceError
 * subclasses leave the type null.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
enum class ErrorType {
    NONE,
    AUTH,
    NETWORK_ERROR,
    STORAGE_ERROR,
    DATA_ERROR,
    SERVER_ERROR,
    PARSING_ERROR,
    RESPONSE_ERROR,
    MEDIA_SERVICE_INVALID_RESPONSE_ERROR,
    MEDIA_ERROR,
    TOKEN_ERROR,
    DECRYPTION_ERROR,
    STREAM_BLANK_ERROR,
    UNKNOWN_ERROR,
}
