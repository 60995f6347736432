/*
 * Singleton delegate that shapes two use-case flows: permissions are deduplicated, debounced and
 * shared from its own scope, while auth state stays cold without in-progress values.
 */
package de.elletec.plus.ui.common.music.delegate.auth

import de.elletec.plus.functionality.player.deezerauth.GetDeezerAuthTokenStateUseCase
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.shareIn

@Singleton
class MusicAuthDelegateImpl @Inject constructor(
    getMusicPermissionsUseCase: GetMusicPermissionsUseCase,
    getDeezerAuthTokenStateUseCase: GetDeezerAuthTokenStateUseCase,
    ioDispatcher: CoroutineDispatcher,
) : MusicAuthDelegate {

    /**
     * SupervisorJob stops one failing child from cancelling the scope, which is never cancelled
     * here.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Collection starts at construction; debounce emits only after one quiet second, and replay =
     * 1 hands late subscribers the latest value.
     */
    override val permissions = getMusicPermissionsUseCase().distinctUntilChanged()
        .debounce(1_000)
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * Unshared, so each collector calls observeState separately.
     */
    override val deezerAuthState = getDeezerAuthTokenStateUseCase.observeState()
        .filterNot { it == DeezerAuthTokenState.AUTHENTICATION_IN_PROGRESS }
}
