/*
 * Contract for publishing AutoplayEnabled values and observing them as a Flow.
 */
package de.cyletra.player.ui.skip.autoPlay

import kotlinx.coroutines.flow.Flow

interface OnContentCompletedProvider {

    fun observeAutoplayEnabled(): Flow<AutoplayEnabled>

    suspend fun publishAutoplayEnabled(autoplayEnabled: AutoplayEnabled)
}
