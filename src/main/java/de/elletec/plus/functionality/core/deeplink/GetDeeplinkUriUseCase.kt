package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.player.deezerauth.CheckMusicUserGeoPermissionsUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class GetDeeplinkUriUseCase(
    private val deeplinkRepository: DeeplinkUriRepository,
    private val togglesRepository: FeatureTogglesRepository,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val checkMusicUserGeoPermissionsUseCase: CheckMusicUserGeoPermissionsUseCase,
) {

    /**
     * Each new toggle set cancels the previous repository flow and reads login and geo state
     * again.
     */
    fun observeDeeplinkUri(uri: String): Flow<LoadEvent<Deeplink>> =
        getDeeplinkToggleSet(togglesRepository).flatMapLatest { toggles ->
            val isLoggedIn = isUserLoggedInUseCase().first()
            // A failed check gives null here, which is forwarded as a null isGeoBlocked.
            val permissions = checkMusicUserGeoPermissionsUseCase.checkGeoPermissions().resultDataOrNull()

            deeplinkRepository.observeAuthenticatedDeeplink(uri, toggles, isLoggedIn, permissions?.isGeoBlocked)
        }
}
