package de.elletec.plus.functionality.shared.watch.download

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Anyone using this class has to opt in to experimental coroutine APIs.
 */
@ExperimentalCoroutinesApi
class GetUnconsumedWatchErrorsUseCase(
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
)
