/*
 * Construction wires the parts together: the facade joins the player and the core error provider,
 * a playback listener joins the player, the progress listener joins the observer, and
 * creationCompleteJob connects the core in the background. A slot opens in
 * playAdBreakIfNotAlreadyPlaying, which checks the in-slot flag, the slot API and the AdController
 * switch for the roll, then calls emitAdSlotEntered, starts the event watchers, and inits and
 * starts the slot. finishAdSlot undoes those steps; it is reached from slot-end events, the
 * emergency timeout or a failed start. release() cancels all jobs, disposes the slot API and
 * cancels localCoroutineScope.
 */
package de.cyletra.vp2gen.zenvotor

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider
import de.cyletra.vp2gen.config.AdController
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerStartupMeasurementProvider
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.PlayerContentStateController
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerCoreErrorProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.ZenvotorAdControlCallbackListener
import de.cyletra.vp2gen.interfaces.ZenvotorCallbackListener
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.zenvotor.model.AdForm
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import de.cyletra.vp2gen.zenvotor.model.SequencedAdBreak
import de.cyletra.vp2gen.zenvotor.model.ZenvotorRoll
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber
import tv.zenvotor.smartclientcore.EVENT
import tv.zenvotor.smartclientcore.GlobalConfig
import tv.zenvotor.smartclientcore.PublicAdSlot
import tv.zenvotor.smartclientcore.SmartClientCore
import tv.zenvotor.smartclientcore.AdInfo
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface

/**
 * Plays the ad slots of one video through the ad core: it connects the core with a
 * [ZenvotorPlayerFacade] around the player, opens the slot the [AdProgressObserver] reports, keeps
 * an emergency timeout while an ad is loading and hands ad info, clickability and skips on to the
 * listeners. [release] ends it; the ads loader builds a new one per playlist item.
 */
class ZenvotorController(
    adObserver: AdProgressObserver?,
    internal val player: CBCForwardingPlayer,
    private val emergencyFallbackDuration: Long,
    internal val videoConfig: VideoConfig,
    playerView: PlayerView,
    private val adControlCallbackListener: ZenvotorAdControlCallbackListener,
    adCallbackListener: ZenvotorCallbackListener?,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val deviceDetection: DeviceDetection,
    coroutineScope: CoroutineScope,
    private val adController: AdController,
    internal val errorReportingProvider: PlayerErrorReportingProvider,
    playerRollsRepository: ZenvotorPlayedRollsRepository,
    private val startupMeasurementProvider: PlayerStartupMeasurementProvider,
    contentStateController: PlayerContentStateController,
    context: Context,
    private val eventManager: PluginEventManager,
    nonLinearAdAllowedProvider: PlayerNonLinearAdAllowedProvider,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerCoreContextAwareKoinComponent {

    /**
     * Koin resolves it lazily on first access, which happens in init when the facade registers.
     */
    internal val coreErrorProvider: PlayerCoreErrorProvider by inject()

    /** Cancelled on release, so nothing this controller started outlives it. */
    internal val localCoroutineScope =
        CoroutineScope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job]))

    internal val playedRollsRepository = playerRollsRepository
    internal val zenvotorCallbackListener: ZenvotorCallbackListener? = adCallbackListener
    internal val adProgressObserver: AdProgressObserver? = adObserver
    internal var playerView: PlayerView? = playerView

    /**
     * Read as whether a slot is open. A second slot is refused while it is true, and the playback
     * listener stops an open slot at content end.
     */
    internal val zenvotorIsInAdSlotStateFlow = MutableStateFlow(false)
    /**
     * Null until initializeSmartclientcore stores a set-up API, and null again after release.
     * Every use goes through a null check, and a null value here turns a requested slot into a
     * load error.
     */
    internal val adSlotAPI = MutableStateFlow<AdSlotAPIInterface?>(null)

    /**
     * Gets localCoroutineScope, so work it launches there is cancelled together with this
     * controller on release.
     */
    internal var playerFacade: ZenvotorPlayerFacade? = ZenvotorPlayerFacade(
        player = player,
        playerView = playerView,
        zenvotorAdControllListener = adControlCallbackListener,
        zenvotorCallbackListener = adCallbackListener,
        errorReportingProvider = errorReportingProvider,
        remoteConfigProvider = remoteConfigProvider,
        coroutineScope = localCoroutineScope,
        mainDispatcher = mainDispatcher,
    )

    internal val nonLinearAdController = NonLinearAdController(
        coroutineScope = localCoroutineScope,
        context = context,
        remoteConfigProvider = remoteConfigProvider,
        adStartNotifyListener = adCallbackListener,
        contentStateController = contentStateController,
        playerView = playerView,
        mainDispatcher = mainDispatcher,
        errorReportingProvider = errorReportingProvider,
        nonLinearAdAllowedProvider = nonLinearAdAllowedProvider,
    )

    internal val adProgressListener = AdProgressListener(this)

    /** Ends the slot when the content ends while an ad slot is still open. */
    internal var playbackListener: Player.Listener? = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only asks the core to stop the slot; finishAdSlot then follows from the
            // slot-complete event, if the core sends one.
            if (playbackState == Player.STATE_ENDED && zenvotorIsInAdSlotStateFlow.value) {
                adSlotAPI.value?.stopAdSlot()
            }
        }
    }

    internal var skipRequested = false
    internal var onLoadErrorSlotIndex: Int? = null
    /**
     * Set for every break that passes the in-slot and API checks, even one that is later refused
     * as disabled. finishAdSlot uses it to choose the non-linear or the linear ending, and the ad
     * metadata carries it.
     */
    internal var currentAdType: AdType? = null

    /**
     * Each job is kept so that a new slot, finishAdSlot or release can cancel it; assigning a new
     * one always cancels the old one first.
     */
    private var emergencyTimeoutJob: Job? = null
    private var eventWatcherJob: Job? = null
    private var adStartJob: Job? = null
    private var adSlotEndJob: Job? = null

    /** Done once the core is connected and set up; cancelled when that failed. */
    var creationCompleteJob: Job? = null
        private set

    /**
     * Registration happens synchronously, but the core connects later in a coroutine. A slot
     * requested before that finishes finds no slot API and ends as a load error.
     */
    init {
        playerFacade?.let {
            player.addListener(it)
            coreErrorProvider.registerPlayerCoreErrorListener(it)
        }
        playbackListener?.let { player.addListener(it) }
        adProgressObserver?.registerAdListener(adProgressListener)
        creationCompleteJob = localCoroutineScope.launch {
            try {
                initializeZenvotorCore()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // Any other failure is reported and passed to the ad control listener. cancel()
                // then leaves creationCompleteJob cancelled rather than completed, which tells a
                // failed setup apart from a successful one.
                errorReportingProvider.report(t)
                adControlCallbackListener.onInitializeError(t.message ?: "ZenvotorController initialisation failed")
                cancel()
            }
        }
    }

    /** Connects the core with this controller's facade and sets up the slot API. */
    internal suspend fun initializeSmartclientcore() {
        // Throws when playerFacade is already null, before any connect is attempted.
        val facade = playerFacade ?: throw IllegalStateException("ZenvotorController released before initialisation")
        // The companion mutex is one for all controllers, so connect and setup run for one caller
        // at a time. The measurement span covers exactly that call and is ended even when it
        // throws, in which case adSlotAPI stays unset.
        val api = connectMutex.withLock {
            startupMeasurementProvider.start("smartClientCore.connect")
            try {
                SmartClientCore.connect(facade).setup(GlobalConfig())
            } finally {
                startupMeasurementProvider.end("smartClientCore.connect")
            }
        }
        adSlotAPI.value = api
    }

    /** The linear slot of the ad group [groupIndex] as the player places it, sized for the screen. */
    internal fun getAdBreakForIndex(groupIndex: Int, width: Int, height: Int): SequencedAdBreak {
        // groupIndex indexes sortedLinearAds directly, with no range check here.
        val slot = videoConfig.advertising.sortedLinearAds[groupIndex]
        // An offset of 0 gives PreRoll; any other offset, for example 600000, gives
        // MidRoll(600000).
        val roll = if (slot.offset == 0L) ZenvotorRoll.PreRoll else ZenvotorRoll.MidRoll(slot.offset)
        return SequencedAdBreak(
            type = roll,
            adBreak = slot.toAdBreak(adServer = AD_SERVER, playerWidth = width, playerHeight = height, isNonLinear = false),
        )
    }

    internal suspend fun playAdBreak(sab: SequencedAdBreak) = PlayAdBreakReference(this)(sab)

    /** Opens the slot of [sab] unless one is open already; a missing slot API is a load error. */
    internal suspend fun playAdBreakIfNotAlreadyPlaying(sab: SequencedAdBreak) {
        // Unlike checkAndHandleIfAdIsAlreadyPlaying, this refusal is only logged: no load error
        // reaches the listener, and the open slot is left untouched.
        if (zenvotorIsInAdSlotStateFlow.value) {
            Timber.d("ZenvotorController:: ad break ${sab.type} refused, a slot is already playing")
            return
        }
        val api = adSlotAPI.value
        val adBreak = sab.adBreak
        // A null API means the core is not set up yet, its setup failed, or it was released.
        if (api == null || adBreak == null) {
            adControlCallbackListener.onLoadError("ZenvotorController:: no ad slot api or ad break for ${sab.type}")
            return
        }
        currentAdType = when (sab.type) {
            is ZenvotorRoll.PreRoll -> AdType.PREROLL
            is ZenvotorRoll.NonLinearRoll -> AdType.NON_LINEAR
            is ZenvotorRoll.MidRoll -> AdType.MIDROLL
        }
        val allowed = when (currentAdType) {
            AdType.PREROLL -> adController.isPreRollEnabled()
            AdType.NON_LINEAR -> adController.isNonLinearRollEnabled()
            else -> adController.isMidRollEnabled()
        }
        // A disabled roll ends here, before the slot is entered or watched.
        if (!allowed) {
            adControlCallbackListener.onLoadError("ZenvotorController:: ${sab.type} is not enabled")
            return
        }
        emitAdSlotEntered()
        watchEvents(api)
        try {
            api.initAdSlot(adBreak, playerFacade?.getEnvironmentVars(sab.type.toString()) ?: return)
            api.startAdSlot()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            errorReportingProvider.report(t)
            adControlCallbackListener.onLoadError(t.message ?: "ZenvotorController:: ad slot failed")
            finishAdSlot()
        }
    }

    /** Load errors until the ad starts, the ad start itself, and the end of the slot. */
    private fun watchEvents(api: AdSlotAPIInterface) {
        // Each watcher cancels its predecessor first, so only the most recent slot API is
        // observed.
        eventWatcherJob?.cancel()
        eventWatcherJob = localCoroutineScope.launch {
            // Ad errors and manifest load errors stop the emergency timeout and become load
            // errors, but they do not end the slot themselves.
            merge(api.onEvent(EVENT.ON_AD_ERROR), api.onEvent(EVENT.ON_AD_MANIFEST_LOAD_ERROR)).collect {
                stopEmergencyTimeout()
                adControlCallbackListener.onLoadError("ZenvotorController:: ad error $it")
            }
        }
        adStartJob?.cancel()
        adStartJob = localCoroutineScope.launch {
            // Every ad start in the slot goes to a ZenvotorAdStartCollector bound to this
            // controller.
            api.onEvent(EVENT.ON_AD_START).collect(ZenvotorAdStartCollector(this@ZenvotorController, localCoroutineScope))
        }
        adSlotEndJob?.cancel()
        adSlotEndJob = localCoroutineScope.launch {
            // Linear slot completion and the end of a non-linear ad both lead to finishAdSlot.
            merge(api.onEvent(EVENT.ON_AD_SLOT_COMPLETE), api.onEvent(EVENT.ON_AD_NONLINEAR_FINISHED)).collect {
                finishAdSlot()
            }
        }
    }

    /**
     * Stops the timeout and the error and start watchers, hands the end to stopNonLinearAd or to
     * the facade according to currentAdType, then calls emitAdSlotExited and clearAdInfoUpdate.
     */
    private suspend fun finishAdSlot() {
        stopEmergencyTimeout()
        cancelEventWatcher()
        adStartJob?.cancel()
        if (currentAdType == AdType.NON_LINEAR) {
            stopNonLinearAd()
        } else {
            playerFacade?.processLinearAdSlotFinished()
        }
        emitAdSlotExited()
        clearAdInfoUpdate()
        // Cancelled last because finishAdSlot may itself run inside adSlotEndJob. Cancelling it
        // earlier could make the suspending steps above stop with a CancellationException.
        adSlotEndJob?.cancel()
    }

    internal fun cancelEventWatcher() {
        eventWatcherJob?.cancel()
        eventWatcherJob = null
    }

    /** An ad that starts while the player is held makes it play. */
    internal suspend fun shouldForceStartAd() = withContext(mainDispatcher) {
        if (!player.playWhenReady) player.play()
    }

    /** True (and the slot is refused with a load error) while another ad slot is playing. */
    internal fun checkAndHandleIfAdIsAlreadyPlaying(): Boolean {
        if (!zenvotorIsInAdSlotStateFlow.value) return false
        adControlCallbackListener.onLoadError("ZenvotorController:: an ad is already playing")
        return true
    }

    internal fun setAdInfoUpdate(adInfo: AdInfo?, adSlot: PublicAdSlot?) {
        // A null adInfo passes null metadata to both listeners and a null variant to the facade.
        // The slot's clip count takes precedence over the ad's: with adSlot.totalClips 3 and
        // adInfo.totalClips 1 the metadata says 3, and a null adSlot gives 1.
        val metadata = adInfo?.let {
            AdMetadata(
                id = it.adId,
                formOfAdvertising = AdForm.COMMERCIAL,
                type = currentAdType,
                length = it.duration.toInt(),
                totalClips = (adSlot?.totalClips ?: it.totalClips).toInt(),
                universalId = it.universalAdId.idValue,
            )
        }
        zenvotorCallbackListener?.updateAdMetadata(metadata)
        adControlCallbackListener.onAdMetadata(metadata)
        playerFacade?.updateAdVariant(adInfo?.variant, currentAdType)
    }

    /** Ends the slot with a load error when the ad has not started playing in time. */
    internal fun startEmergencyTimeout() {
        // Restarting cancels any running countdown first, so at most one countdown exists.
        stopEmergencyTimeout()
        emergencyTimeoutJob = localCoroutineScope.launch {
            // delay takes milliseconds. With 8000, the slot is stopped 8 seconds after this call
            // unless stopEmergencyTimeout runs first, as it does on an ad error or in
            // finishAdSlot.
            delay(emergencyFallbackDuration)
            errorReportingProvider.leaveBreadcrumb("ZenvotorController:: emergency timeout after $emergencyFallbackDuration ms")
            adControlCallbackListener.onLoadError("ZenvotorController:: ad did not start within $emergencyFallbackDuration ms")
            // Asks the core to stop, then finishes locally right away without waiting for the
            // slot-complete event.
            adSlotAPI.value?.stopAdSlot()
            finishAdSlot()
        }
    }

    internal fun stopEmergencyTimeout() {
        emergencyTimeoutJob?.cancel()
        emergencyTimeoutJob = null
    }

    /** Skips the running ad; an ad that has not started yet is skipped when it starts. */
    fun requestSkipAd() {
        // The flag is set even without a slot API, in which case the skip call itself does
        // nothing; the listener is told in either case.
        skipRequested = true
        adSlotAPI.value?.skipAd()
        adControlCallbackListener.onAdSkipRequested()
    }

    suspend fun release() {
        // The jobs go first, so no watcher or timeout reacts to the teardown. Facade resources are
        // then released on mainDispatcher, the slot API is disposed and cleared, and
        // localCoroutineScope is cancelled last, after the suspending steps.
        stopEmergencyTimeout()
        cancelEventWatcher()
        adStartJob?.cancel()
        adSlotEndJob?.cancel()
        nonLinearAdController.release()
        withContext(mainDispatcher) { releaseResources() }
        playbackListener = null
        adSlotAPI.value?.dispose()
        adSlotAPI.value = null
        emitIsInAdSlotFalse()
        localCoroutineScope.cancel()
    }

    /**
     * Process-wide: the mutex is one for all controllers, and AD_SERVER reads the system property
     * anew on each access.
     */
    companion object {
        /** One connect to the core at a time, shared with the app-start initialisation. */
        val connectMutex = Mutex()

        /** The ad server put into the ad calls: a setting, by default the stand-in backend. */
        internal val AD_SERVER: String
            get() = System.getProperty("plus.adServer") ?: "127.0.0.1:8080"
    }
}

/** Starts the non-linear ad of [controller]. */
internal suspend fun nonLinearAdStart(controller: ZenvotorController) = controller.startNonLinearAd()
