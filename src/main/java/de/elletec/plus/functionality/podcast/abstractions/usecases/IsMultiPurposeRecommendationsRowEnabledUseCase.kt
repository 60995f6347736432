/*
 * Declares, via invoke, a Boolean stream for the multipurpose row.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import kotlinx.coroutines.flow.Flow

fun interface IsMultiPurposeRecommendationsRowEnabledUseCase {
    operator fun invoke(): Flow<Boolean>
}
