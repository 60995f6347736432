/*
 * Publishes an ad-skip availability flag and a stream of skip requests.
 */
package de.cyletra.player.ui.skip.ad

import kotlinx.coroutines.flow.Flow

interface PlayerSkipAdProvider {
    fun setAvailability(availability: Boolean)
    val availability: Flow<Boolean>

    suspend fun skip()
    val skipRequests: Flow<Unit>
}
