/*
 * Groups the sources the skip feature observes as flows, two of them as functions that build a
 * flow from their arguments, so live and preview setups can supply different implementations.
 */
package de.cyletra.player.ui.skip

import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.settings.PlayerSettingsDisplayState
import kotlinx.coroutines.flow.Flow

internal data class PlayerSkipFeatureApi(
    val autoPlayAvailable: (contentImpactHash: Int?) -> Flow<Boolean>,
    val skipAdAvailable: Flow<Boolean>,
    val skipIntroAvailable: (startSec: Int, endSec: Int) -> Flow<SkipIntroAvailability>,
    val settingsDisplayState: Flow<PlayerSettingsDisplayState>,
    val playerSize: Flow<PlayerSize>,
)
