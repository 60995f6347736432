/*
 * Starts the continue-listening and saved-favorites error watchers when called with loggedIn true,
 * running each in its own coroutine of scope.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoggedInChangeHandler(
    private val scope: CoroutineScope,
    private val viewModel: PodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    fun invokeWithLoggedIn(loggedIn: Boolean) {
        // Widget loading errors are only watched for logged-in users.
        if (loggedIn) {
            // The watchers need separate launches because collect() suspends for as long as its
            // flow runs, so a second call in the same coroutine would never start.
            scope.launch {
                ContinueListeningErrorCollector(viewModel, sendErrorLogUseCase).collect()
            }
            scope.launch {
                SavedFavoritesErrorCollector(viewModel, sendErrorLogUseCase).collect()
            }
        }
    }

}
