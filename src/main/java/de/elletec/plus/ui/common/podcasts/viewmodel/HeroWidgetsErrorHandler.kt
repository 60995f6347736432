/*
 * Serves as the suspend error callback for hero carousel loading. It reports a fixed error code,
 * then pushes an error event into the view model's page events.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * On an [AppError], logs the hero teaser loading error via [SendErrorLogUseCase] and emits a [PodcastsDiscoverViewModel.ErrorEvent.HeroWidgetsLoadingError].
 */
private class HeroWidgetsErrorHandler(
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val model: PodcastsDiscoverViewModel
) : suspend (AppError) -> Unit {

    /**
     * The error's content is not read, so every AppError leads to the same code and event.
     */
    override suspend fun invoke(error: AppError) {
        sendErrorLogUseCase.invoke(ErrorCode.PO40102_PodcastHeroTeaserLoadingError)
        // Runs only after the log call returns, because the two suspend calls are sequential.
        model.pageEvents.emit(PodcastsDiscoverViewModel.ErrorEvent.HeroWidgetsLoadingError)
    }
}
