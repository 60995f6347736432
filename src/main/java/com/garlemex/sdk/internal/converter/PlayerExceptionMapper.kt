/*
 * Builds a DeezerPlayerException from an SdkError by passing its category to typeMapper and its
 * type to subTypeMapper. PlayerExceptionTypeMapper and PlayerExceptionSubTypeMapper match these
 * two function types.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.error.ErrorCategory
import com.garlemex.sdk.internal.ca.error.ErrorType
import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.player.exception.DeezerPlayerException
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionSubType
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionType

/**
 * Mapper for [SdkError] to [DeezerPlayerException]
 */
class PlayerExceptionMapper(
    private val typeMapper: (ErrorCategory) -> DeezerPlayerExceptionType,
    private val subTypeMapper: (ErrorType) -> DeezerPlayerExceptionSubType,
) : (SdkError) -> DeezerPlayerException {
    override fun invoke(error: SdkError): DeezerPlayerException {
        // The two mappers run independently, so the type and subtype are converted separately and
        // are never checked against each other here.
        return DeezerPlayerException(
            type = typeMapper.invoke(error.category!!),
            subType = subTypeMapper.invoke(error.type!!)
        )
    }
}
