package de.elletec.plus.functionality.player.cast

import android.view.Menu
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The cast menu item is set up only while the Chromecast toggle is on and the build has a cast
 * receiver app id.
 */
class SetupCastMenuButtonUseCase @Inject constructor(
    private val controller: CastConnectionController,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val environment: Environment,
) {
    suspend fun setupCastButton(menu: Menu, menuResourceId: Int) {
        val castEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Chromecast).first()?.isEnabled ?: false
        if (castEnabled && environment.castAppId.isNotBlank()) {
            controller.setupCastMenuButton(menu, menuResourceId)
        }
    }
}
