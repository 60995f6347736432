/*
 * Relays ad callbacks from the Zenvotor listener into the player: values are published on
 * read-only state and shared flows, playback facts go to the PlayerStateHandler, skips become
 * plugin events, and clicks and skip-button visibility go to the optional listeners. Ad state,
 * clickability and the advisor URL callback are written directly. Progress, indicator visibility,
 * current time and duration are emitted from coroutines launched on coroutineScope, so readers see
 * them only once that scope has run the coroutine.
 */
package de.cyletra.vp2gen.core.player

import android.view.View
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.SkipAdClicked
import de.cyletra.vp2gen.interfaces.AdDialogDecisionListener
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import de.cyletra.vp2gen.interfaces.SkipAdStateListener
import de.cyletra.vp2gen.interfaces.ZenvotorCallbackListener
import de.cyletra.vp2gen.model.advertising.AdState
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import de.cyletra.vp2gen.zenvotor.model.CBCFriendlyObstructionPurpose
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Bridges Zenvotor callbacks into observable flows, player state updates and optional listeners;
 * a missing listener turns the matching callback into a no-op.
 */
class PlayerAdProgressController(
    private val stateHandler: PlayerStateHandler,
    private val eventManager: PluginEventManager,
    private val onAdClickListener: OnAdClickListener?,
    private val skipAdStateListener: SkipAdStateListener?,
    private val friendlyObstructionsProvider: FriendlyObstructionsProvider?,
    private val cbcVideoPlayer: CBCVideoPlayer,
    private val coroutineScope: CoroutineScope,
) : ZenvotorCallbackListener, PlayerAdProgressProvider {

    private val adProgressIndicatorVisibilityStateFlow = MutableStateFlow(false)
    override val adProgressIndicatorVisibilityFlow = adProgressIndicatorVisibilityStateFlow.asStateFlow()

    private val adProgressStateFlow = MutableStateFlow<Int?>(null)
    override val adProgressFlow = adProgressStateFlow.asStateFlow()

    private val commercialsDurationInSecStateFlow = MutableStateFlow<Double?>(null)
    override val commercialsDurationInSecFlow = commercialsDurationInSecStateFlow.asStateFlow()

    private val commercialsCurrentTimeInSecStateFlow = MutableStateFlow<Double?>(null)
    override val commercialsCurrentTimeInSecFlow = commercialsCurrentTimeInSecStateFlow.asStateFlow()

    /**
     * The getter builds a new read-only wrapper on each access, but every wrapper reads the same
     * adStateStateFlow.
     */
    private val adStateStateFlow = MutableStateFlow<AdState?>(null)
    override val adState: StateFlow<AdState?>
        get() = adStateStateFlow.asStateFlow()

    /**
     * Holds the suspend lambda passed to updateAdCallback. It is null until one is registered or
     * after it is cleared.
     */
    private val advisorUrlCallback = MutableStateFlow<(suspend () -> URL?)?>(null)

    /**
     * Returns null when no callback is stored. Otherwise it suspends for as long as the stored
     * callback takes.
     */
    override suspend fun getAdvisorURL(): URL? {
        return advisorUrlCallback.value?.invoke()
    }

    /**
     * With default settings there is no replay and no buffer. A click emitted while nothing
     * collects is lost, and with collectors present emit suspends until each has received it.
     */
    private val nonLinearAdClickedState = MutableSharedFlow<Unit>()
    override val onNonLinearAdClick = nonLinearAdClickedState.asSharedFlow()

    private val isAdClickableState = MutableStateFlow<Boolean?>(null) // null = unknown
    /**
     * Falls back to an empty map when no provider was given.
     */
    override val friendlyObstructions: Map<View, CBCFriendlyObstructionPurpose>
        get() = friendlyObstructionsProvider?.friendlyObstructions ?: mapOf()

    /**
     * Suspends until isAdClickableState holds a non-null value, for at most 3000 ms. For example,
     * if the state is null and updateIsAdClickable(true) arrives after one second, the call
     * returns true. If the state stays null, the timeout is caught and the call returns false.
     */
    override suspend fun isAdClickable(): Boolean {
        return try {
            withTimeout(3000L) {
                isAdClickableState.mapNotNull { it }.take(1).firstOrNull() ?: false
            }
        } catch (e: TimeoutCancellationException) {
            Timber.w(e, "Couldn't determine if ad is clickable in time (3 seconds).")
            false
        }
    }

    override fun onAdClick(
        adDialogDecisionListener: AdDialogDecisionListener,
        adUrlCallback: OnAdClickListener.AdUrlCallback
    ) {
        // Without a listener the click is ignored.
        onAdClickListener?.onAdClick(adDialogDecisionListener, adUrlCallback)
    }

    override fun onAdSkipped() {
        Timber.d("ZenvotorCallbackListener::trackSkipAd")
        // The player instance is passed along with the SkipAdClicked event.
        eventManager.fireEvent(SkipAdClicked, cbcVideoPlayer)
    }

    override fun onNonLinearAdClick() {
        // Emitting to the shared flow can suspend, so it runs in a coroutine rather than blocking
        // the callback.
        coroutineScope.launch {
            nonLinearAdClickedState.emit(Unit)
        }
    }

    override fun playingNonLinearAd(isPlaying: Boolean) {
        Timber.d("ZenvotorCallbackListener::playNonLinearAd $isPlaying")
        stateHandler.updateIsNonLinearAdPlaying(isPlaying)
    }

    /**
     * Passing null clears the callback, and getAdvisorURL then returns null.
     */
    override fun updateAdCallback(callback: (suspend () -> URL?)?) {
        advisorUrlCallback.value = callback
    }

    override fun updateAdMetadata(adMetadata: AdMetadata?) {
        stateHandler.updateAdMetadata(adMetadata)
    }

    override fun updateAdProgress(progress: Int?) {
        coroutineScope.launch {
            adProgressStateFlow.emit(progress)
        }
    }

    override fun updateAdProgressIndicatorVisibility(show: Boolean) {
        coroutineScope.launch {
            adProgressIndicatorVisibilityStateFlow.emit(show)
        }
    }

    override fun updateAdState(value: AdState?) {
        // Unlike the launched updates, this value is visible to readers as soon as the call
        // returns.
        adStateStateFlow.value = value
    }

    override fun updateCommercialsCurrentTimeInSeconds(commercialsCurrentTimeInSeconds: Double?) {
        coroutineScope.launch {
            commercialsCurrentTimeInSecStateFlow.emit(commercialsCurrentTimeInSeconds)
        }
    }

    override fun updateCommercialsDurationInSeconds(commercialsDurationInSec: Double?) {
        coroutineScope.launch {
            commercialsDurationInSecStateFlow.emit(commercialsDurationInSec)
        }
    }

    override fun updateIsAdClickable(isClickable: Boolean?) {
        // Passing null marks clickability as unknown again, so later isAdClickable calls wait or
        // time out.
        isAdClickableState.value = isClickable
    }

    override fun updateSkipAdVisibility(show: Boolean) {
        // Without a listener the visibility change is ignored.
        skipAdStateListener?.updateSkipAdVisibility(show)
    }
}
