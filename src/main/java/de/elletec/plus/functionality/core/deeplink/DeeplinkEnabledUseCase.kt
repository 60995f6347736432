/*
 * Takes the deeplink URI repository, the feature toggles repository and the music geo-permission
 * check through injection, and declares no members beyond these constructor properties.
 */
package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.functionality.player.deezerauth.CheckMusicUserGeoPermissionsUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import javax.inject.Inject

class DeeplinkEnabledUseCase @Inject constructor(
    private val deeplinkUriRepository: DeeplinkUriRepository,
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val checkMusicUserGeoPermissionsUseCase: CheckMusicUserGeoPermissionsUseCase,
)
