/*
 * Compares the current sign-in state with whether a default profile exists, and repairs a mismatch
 * in a background coroutine. When signed in without profiles, it waits for the first completed
 * profile load and clears the session only if that load failed. When signed out but holding
 * profiles, it marks the default profile as selected. Each invoke call launches its own coroutine
 * and returns at once, so results arrive later and overlapping calls are not serialized.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * This class verifies that SignedIn and Profiles are in sync.
 */
class VerifyAuthStateUseCase @Inject constructor(
    private val logger: Logger,
    private val authenticationRepository: AuthenticationRepository,
    private val profilesRepository: ProfilesRepository,
    dispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later invoke calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private suspend fun fetchProfiles() {
        profilesRepository.setDefaultProfileAsSelected()
    }

    private fun clearAuthState() {
        logger.log(message = "Clearing auth state.")
        authenticationRepository.clearSession()
    }

    private suspend fun tryFetchProfilesOrClearAuthState() {
        // first() suspends until the profiles flow emits a LoadEvent.Result, then handles only
        // that one event.
        profilesRepository.getProfiles()
            .filter { it is LoadEvent.Result<*> }
            .first()
            .let {
                when (it) {
                    is LoadEvent.Error -> {
                        logger.log(message = "Fetching profiles failed. Logging out.")
                        clearAuthState()
                    }

                    LoadEvent.Loading -> logger.log(message = "Fetching profiles loading.")
                    is LoadEvent.Success -> logger.log(message = "Fetching profiles successful.")
                }
            }
    }

    operator fun invoke() {
        scope.launch {
            val isSignedIn = authenticationRepository.authState.first() is AppAuthState.SignedIn
            // hasProfiles is true when the first emitted default-profile value is non-empty.
            val hasProfiles = profilesRepository.getDefaultProfile().first().isEmpty().not()
            when {
                isSignedIn && !hasProfiles -> {
                    logger.log(message = "Auth state is invalid: User has no profiles.")
                    tryFetchProfilesOrClearAuthState()
                }

                !isSignedIn && hasProfiles -> {
                    logger.log(message = "Auth state is invalid: User is not signed in but has profiles.")
                    fetchProfiles()
                }

                else -> Unit
            }
        }
    }
}
