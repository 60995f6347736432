/*
 * Turns error logging for the continue and favorites rows on or off as the login state changes.
 * Each call first cancels both jobs started by the previous call. A logged-in call then launches
 * fresh collectors in the given scope, so collectors from an earlier login state do not keep
 * running.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LoginStateCollector(
    private val scope: CoroutineScope,
    private val model: BasePodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    /**
     * Job of the running continue-row error collector, or null until the first logged-in call.
     */
    private var continuedJob: Job? = null
    private var favoritesJob: Job? = null

    // Error logging for the user's rows only runs while logged in
    suspend operator fun invoke(isUserLoggedIn: Boolean) {
        // Cancelling first stops a repeated true from doubling the log entries, and lets a false
        // stop all logging.
        continuedJob?.cancel()
        favoritesJob?.cancel()
        if (isUserLoggedIn) {
            continuedJob = scope.launch {
                ContinuedPodcastsErrorCollector(model, sendErrorLogUseCase).collect()
            }
            favoritesJob = scope.launch {
                SavedFavoritesErrorCollector(model, sendErrorLogUseCase).collect()
            }
        }
    }
}
