/*
 * Maps each ErrorType onto the DeezerPlayerExceptionSubType that public player exceptions carry.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.error.ErrorType
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionSubType

/**
 * Mapper for [ErrorType] to [DeezerPlayerExceptionSubType]
 */
class PlayerExceptionSubTypeMapper : (ErrorType) -> DeezerPlayerExceptionSubType {
    override fun invoke(error: ErrorType): DeezerPlayerExceptionSubType {
        return mapPlayerExceptionSubType(error)
    }

    private fun mapPlayerExceptionSubType(error: ErrorType): DeezerPlayerExceptionSubType {
        // Exhaustive with no else, so a new ErrorType does not compile until a subtype is chosen
        // here; most entries keep the same name on both sides.
        return when(error) {
            // NONE maps to NONE, so an error without a specific kind still gets a subtype.
            ErrorType.NONE -> DeezerPlayerExceptionSubType.NONE
            ErrorType.UNKNOWN_ERROR -> DeezerPlayerExceptionSubType.UNKNOWN_ERROR
            ErrorType.RESPONSE_ERROR -> DeezerPlayerExceptionSubType.RESPONSE_ERROR
            ErrorType.STORAGE_ERROR -> DeezerPlayerExceptionSubType.STORAGE_ERROR
            ErrorType.MEDIA_ERROR -> DeezerPlayerExceptionSubType.MEDIA_ERROR
            ErrorType.DATA_ERROR -> DeezerPlayerExceptionSubType.DATA_ERROR
            ErrorType.TOKEN_ERROR -> DeezerPlayerExceptionSubType.TOKEN_ERROR
            ErrorType.SERVER_ERROR -> DeezerPlayerExceptionSubType.SERVER_ERROR
            // AUTH is the one source name that gains a suffix and becomes AUTH_ERROR.
            ErrorType.AUTH -> DeezerPlayerExceptionSubType.AUTH_ERROR
            ErrorType.NETWORK_ERROR -> DeezerPlayerExceptionSubType.NETWORK_ERROR
            ErrorType.PARSING_ERROR -> DeezerPlayerExceptionSubType.PARSING_ERROR
            ErrorType.STREAM_BLANK_ERROR -> DeezerPlayerExceptionSubType.STREAM_BLANK_ERROR
            ErrorType.DECRYPTION_ERROR -> DeezerPlayerExceptionSubType.DECRYPTION_ERROR
            // The media-service prefix is dropped, so the result is INVALID_RESPONSE_ERROR rather
            // than a copy of the source name.
            ErrorType.MEDIA_SERVICE_INVALID_RESPONSE_ERROR -> DeezerPlayerExceptionSubType.INVALID_RESPONSE_ERROR
        }
    }
}
