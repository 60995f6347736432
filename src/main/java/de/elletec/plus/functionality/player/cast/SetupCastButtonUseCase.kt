package de.elletec.plus.functionality.player.cast

import androidx.mediarouter.app.MediaRouteButton
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * The player's cast button is set up only while the Chromecast toggle is on and the build has a
 * cast receiver app id.
 */
class SetupCastButtonUseCase @Inject constructor(
    private val controller: CastConnectionController,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val environment: Environment,
) {
    suspend fun updateMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        val castEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Chromecast).first()?.isEnabled ?: false
        if (castEnabled && environment.castAppId.isNotBlank()) {
            controller.setupMediaRouteButton(mediaRouteButton)
        }
    }
}
