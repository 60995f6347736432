/*
 * Maps an ErrorCategory to the public DeezerPlayerExceptionType, with one case for each of the
 * three categories.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.error.ErrorCategory
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionType

/**
 * Mapper for [ErrorCategory] to [DeezerPlayerExceptionType]
 */
class PlayerExceptionTypeMapper : (ErrorCategory) -> DeezerPlayerExceptionType {
    override fun invoke(category: ErrorCategory): DeezerPlayerExceptionType {
        return mapPlayerExceptionType(category)
    }

    private fun mapPlayerExceptionType(category: ErrorCategory): DeezerPlayerExceptionType {
        // Exhaustive when with no else, so a new category must be mapped here before the code
        // compiles.
        return when(category) {
            // The provider category is renamed to a fetching error; the other two categories keep
            // their names.
            ErrorCategory.MEDIA_PROVIDER_ERROR -> DeezerPlayerExceptionType.AUDIO_FETCHING_ERROR
            ErrorCategory.AUDIO_PLAYBACK_ERROR -> DeezerPlayerExceptionType.AUDIO_PLAYBACK_ERROR
            ErrorCategory.UNEXPECTED_ERROR -> DeezerPlayerExceptionType.UNEXPECTED_ERROR
        }
    }
}
