/*
 * Exposes the download errors that are not yet consumed: each invoke builds a fresh download-state
 * flow and wraps it in WatchErrorFlow, which filters every emitted list.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.utils.core.loading.error.WatchError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@ExperimentalCoroutinesApi
class GetUnconsumedWatchErrorsUseCase @Inject constructor(
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
) {
    operator fun invoke(): Flow<List<WatchError.DownloadVideoError>> =
        WatchErrorFlow(getVideoDownloadStateUseCase())
}
