/*
 * Declares, via invoke, a stream of premium access flags.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import kotlinx.coroutines.flow.Flow

fun interface HasPodcastPremiumAccessUseCase {
    operator fun invoke(): Flow<Boolean>
}
