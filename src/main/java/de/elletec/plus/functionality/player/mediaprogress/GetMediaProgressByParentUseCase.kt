/*
 * Streams load events for the progress of several media items under one parent, depending on the
 * auth state. Each auth state from GetAuthStateUseCase goes through flatMapLatest, so a new state
 * cancels the repository flow started for the previous one. Signing out turns the stream into an
 * Unauthorized error, and signing in again starts a fresh repository request.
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
 * The when over AppAuthState has no else branch, so it must cover every subtype; adding an auth
 * state stops this compiling until it is handled here.
 */
class GetMediaProgressByParentUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val repo: RemoteMediaProgressRepository,
) {
    // Guests get an unauthorized error; signed-in users get the remote progress for the parent's media.
    operator fun invoke(
        parentId: String,
        mediaIds: List<String>,
    ): Flow<LoadEvent<List<MediaProgress>>> =
        authStateUseCase
            .getAuthState()
            .flatMapLatest { authState ->
                when (authState) {
                    is AppAuthState.Guest ->
                        flowOf(
                            LoadEvent.Error(
                                CoreError.Auth.Unauthorized,
                            ),
                        )

                    is AppAuthState.SignedIn ->
                        repo.getMediaProgressForParent(parentId, mediaIds)
                }
            }
}
