/*
 * Read-only streams of the latest frame rate, its rolling average, and the recent samples with
 * content ids.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.model.PlayerFPS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlayerFPSProvider {
    val fpsFlow: Flow<Double>
    val fps60Flow: Flow<Double>
    val lastFpsFlow: StateFlow<List<PlayerFPS>>
}
