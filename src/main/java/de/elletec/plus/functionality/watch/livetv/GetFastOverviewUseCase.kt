package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.functionality.watch.livetv.abstractions.FastOverviewRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Passes forceRefresh to the repository; each call builds its own AtomicBoolean, so no refresh
 * state persists between calls.
 */
class GetFastOverviewUseCase @Inject constructor(
    private val fastOverviewRepository: FastOverviewRepository
) {

    /**
     * Retrieves the fast overview from the [FastOverviewRepository].
     *
     * @param forceRefresh Whether to force a refresh of the data, or load from cache
     */
    fun getFastOverview(forceRefresh: Boolean) =
        fastOverviewRepository.getFastOverview(AtomicBoolean(forceRefresh).getAndSet(false))
}
