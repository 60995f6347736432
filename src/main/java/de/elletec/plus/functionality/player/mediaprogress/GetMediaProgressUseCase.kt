/*
 * Single-item version of the by-parent use case: observeProgress maps each auth state with
 * flatMapLatest, so the repository's progress flow for one media ID restarts whenever the auth
 * state changes.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * Nothing is cached here, so each collection of the returned flow collects getAuthState again and,
 * while signed in, the repository flow too.
 */
class GetMediaProgressUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val repo: RemoteMediaProgressRepository,
) {
    // Guests get an unauthorized error; signed-in users get the remote progress for the media.
    fun observeProgress(mediaId: String): Flow<LoadEvent<MediaProgress>> =
        authStateUseCase
            .getAuthState()
            .flatMapLatest { authState ->
                when (authState) {
                    is AppAuthState.Guest -> flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
                    is AppAuthState.SignedIn ->
                        repo.getMediaProgress(
                            mediaId,
                        )
                }
            }
}
