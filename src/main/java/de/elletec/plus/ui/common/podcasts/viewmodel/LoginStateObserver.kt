/*
 * Passes each value of the login-state flow to a single LoginStateCollector. That collector
 * launches or cancels the row error collectors in the scope passed to observe.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LoginStateObserver(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val model: BasePodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    suspend fun observe(scope: CoroutineScope) {
        // One collector is used for the whole observation, so its job fields carry over between
        // login values and earlier jobs can be cancelled.
        val collector = LoginStateCollector(scope, model, sendErrorLogUseCase)
        isUserLoggedInUseCase.isUserLoggedIn().collectLatest {
            collector.invoke(it)
        }
    }
}
