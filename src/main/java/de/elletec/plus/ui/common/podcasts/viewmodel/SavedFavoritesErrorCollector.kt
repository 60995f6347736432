/*
 * Sends an error log for each error that the favorites row's loading states report. errorFlow
 * turns the states into AppError values, and each one goes to a new SavedFavoritesErrorLogger.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow

import kotlinx.coroutines.flow.collectLatest

internal class SavedFavoritesErrorCollector(
    private val model: BasePodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    suspend fun collect() {
        // Unlike the continue-row collector, this one receives AppError values rather than whole
        // loading states.
        model.savedFavoritesRefreshable.loadingStates().errorFlow().collectLatest {
            SavedFavoritesErrorLogger(sendErrorLogUseCase).invoke(it)
        }
    }
}
