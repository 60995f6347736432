/*
 * Turns a stream of ad slot APIs into a stream of optional suspend actions that perform the
 * current ad's click-through. For each non-null API, start and finish events are merged. A start
 * loads the ad and a finish clears it, and only ads with click-through yield an action. Both
 * transformLatest stages drop earlier work when a newer API or event arrives.
 */
package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.extension.flowFrom
import java.net.URL
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import tv.zenvotor.smartclientcore.EVENT
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
object AdvisorURLCallbackProvider {
    private enum class AdEvents {
        AdStarted,
        AdSlotFinished,
    }

    /**
     * A null API emits a single null, so collectors stop holding an action from the previous API.
     */
    operator fun invoke(adApi: Flow<AdSlotAPIInterface?>): Flow<(suspend () -> URL?)?> {
        return adApi.transformLatest { api ->
            api?.let {
                emitAll(loadingAd(it))
            } ?: emitAll(flowOf(null))
        }
    }

    private fun loadingAd(api: AdSlotAPIInterface): Flow<(suspend () -> URL?)?> {
        val adStarted = api.onEvent(EVENT.ON_AD_STARTED).map { AdEvents.AdStarted }
        // Nonlinear detection counts as a start, so it also triggers an ad load.
        val nonlinearDetected = api.onEvent(EVENT.ON_NONLINEAR_DETECTED).map { AdEvents.AdStarted }

        val adSlotFinished = api.onEvent(EVENT.ON_AD_SLOT_FINISHED).map { AdEvents.AdSlotFinished }
        // Nonlinear finish and stop both reset the loaded ad, like a slot finish.
        val nonlinearFinished = api.onEvent(EVENT.ON_AD_NONLINEAR_FINISHED).map { AdEvents.AdSlotFinished }
        val nonlinearStopped = api.onEvent(EVENT.ON_AD_NONLINEAR_STOPPED).map { AdEvents.AdSlotFinished }

        return merge(adStarted, nonlinearDetected, adSlotFinished, nonlinearFinished, nonlinearStopped)
            .onEach {
                when(it) {
                    AdEvents.AdStarted -> Timber.d("Started new Ad, loading Ad")
                    AdEvents.AdSlotFinished -> Timber.d("Ad slot finished, resetting loaded ad")
                }
            }
            .transformLatest {
                when(it) {
                    // A finish arriving while this load is pending cancels it and emits null
                    // instead.
                    AdEvents.AdStarted -> emitAll(flowFrom(api.getAd()))
                    AdEvents.AdSlotFinished -> emit(null)
                }
            }
            .map { ad ->
                if (ad != null && ad.hasClickThrough) {
                    // Each call of this action starts a new click-through on the same api and
                    // suspends until it completes.
                    return@map suspend {
                        api.clickThrough(true).await()
                    }
                } else {
                    return@map null
                }
            }
    }
}
