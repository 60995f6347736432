package de.elletec.plus.functionality.shared.watch.download

import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject

/**
 * Anyone using this class has to opt in to experimental coroutine APIs.
 */
@ExperimentalCoroutinesApi
class GetUnconsumedWatchErrorsUseCase @Inject constructor(
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
)
