/*
 * Starts two long-running authentication watchers, one for profile changes and one for
 * invalid-token re-authentication, each in its own coroutine on a scope built from the injected
 * dispatcher.
 */
package de.elletec.plus.functionality.player.deezerauth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DeezerTokenStateHelper @Inject constructor(
    private val reAuthenticateOnInvalidTokenUseCase: ReAuthenticateOnInvalidTokenUseCase,
    private val authenticateOnProfileChangeUseCase: AuthenticateOnProfileChangeUseCase,
    dispatcher: CoroutineDispatcher,
) {

    /**
     * These flags make a repeated start call skip any watcher already launched; nothing resets
     * them.
     */
    private var refreshStarted = false
    private var profileObserverStarted = false

    private val scope = CoroutineScope(dispatcher)

    fun start() {
        observeProfileChanges()
        refreshTokenIfNeeded()
    }

    private fun observeProfileChanges() {
        if (profileObserverStarted) return

        profileObserverStarted = true

        scope.launch {
            authenticateOnProfileChangeUseCase.authenticateOnProfileChange()
        }
    }

    private fun refreshTokenIfNeeded() {
        if (refreshStarted) return

        refreshStarted = true

        scope.launch {
            reAuthenticateOnInvalidTokenUseCase.reAuthenticate()
        }
    }

}
