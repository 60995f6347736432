/*
 * Adapts a CBCForwardingPlayer and its PlayerView to the smartclientcore FacadeBase interface, so
 * the ad library can query and drive playback during an ad slot while player callbacks are sent
 * back to it as PLAYER_EVENT_MAP events. The host drives the slot in order: onAdSlotStarted, then
 * load for each ad, onAdStartedPlaying, onAdFinishedPlaying, and finally onAdSlotFinished.
 * Starting an ad fires LOADED_DATA and launches a polling coroutine that feeds the progress
 * overlays and emits TIME_UPDATE. Stopping it hides the overlays and fires ENDED. Player reads
 * inside coroutines switch to mainDispatcher. After release the player-backed getters fall back to
 * defaults.
 */
package de.cyletra.vp2gen.zenvotor

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.iab.omid.library.smartcliptv.adsession.FriendlyObstructionPurpose

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.ZenvotorAdControlCallbackListener
import de.cyletra.vp2gen.interfaces.ZenvotorCallbackListener
import de.cyletra.vp2gen.zenvotor.model.CBCFriendlyObstructionPurpose

import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.round

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import tv.zenvotor.smartclientcore.AD_VARIANT
import tv.zenvotor.smartclientcore.PLAYER_EVENT_MAP
import tv.zenvotor.smartclientcore.PublicAdSlot
import tv.zenvotor.smartclientcore.interfaces.ContentSource
import tv.zenvotor.smartclientcore.interfaces.ElementSize
import tv.zenvotor.smartclientcore.interfaces.EnvironmentVars
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.interfaces.FriendlyObstruction
import tv.zenvotor.smartclientcore.interfaces.MediaError

/**
 * All background work runs in coroutineScope, and mainDispatcher is a constructor parameter so the
 * thread used for player and view access can be replaced.
 */
class ZenvotorPlayerFacade(
    internal var player: CBCForwardingPlayer?,
    internal var playerView: PlayerView?,
    private var zenvotorAdControllListener: ZenvotorAdControlCallbackListener?,
    private var zenvotorCallbackListener: ZenvotorCallbackListener?,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : FacadeBase, Player.Listener, PlayerCoreErrorListener {

    /**
     * Only the polling coroutine's active state counts: adIsRunning and noAdIsRunning look at
     * isActive, so a cancelled or finished job counts as no ad running.
     */
    private var adProgressUpdateJob: Job? = null
    private var adSlot: PublicAdSlot? = null
    private var allowSkipAd: Boolean = false
    private var contentSource: ContentSource? = null
    private var contentStartListener: (() -> Unit)? = null
    /**
     * Reset at the start of each polling job, so each ad's duration is appended to adDurationList
     * exactly once per job.
     */
    private var currentAdDurationWasAddedToAdDurationList: Boolean = false
    private var currentAdType: AdType? = null
    /**
     * Gates load and lockContent; set only by onAdSlotStarted and cleared only by
     * onAdSlotFinished.
     */
    var isInAdSlot: Boolean = false
        private set
    private var showAdProgressIndicator: Boolean = false
    /**
     * Null until onAdSlotStarted records the controller state; processLinearAdSlotFinished
     * re-enables the controller only when this is true.
     */
    internal var useControllerStateBefore: Boolean? = null
    /**
     * Holds one callback per event, so registering the same event again replaces the earlier
     * callback.
     */
    private val eventCallbackMap: MutableMap<PLAYER_EVENT_MAP, () -> Unit> = mutableMapOf()
    /**
     * Restored by unmute; stays 1f if mute has never run.
     */
    private var volumeBeforeMute = 1f

    /**
     * The leading 0 keeps last() from failing on an empty list. Sum minus last gives the durations
     * of earlier ads, e.g. [0, 15, 20] while the 20s ad plays gives 35 - 20 = 15.
     */
    private var adDurationList = mutableListOf(0)

    private fun adIsRunning() = adProgressUpdateJob?.isActive == true

    /**
     * Polls the playing ad every 33ms, updates the ad progress overlays and emits a TIME_UPDATE event
     * whenever the playhead, rounded to quarter seconds, has moved forward.
     */
    private fun createTimeUpdateJob() = coroutineScope.launch {
        // Cleared here because each new job belongs to a newly started ad whose duration has not
        // been recorded yet.
        currentAdDurationWasAddedToAdDurationList = false
        var lastTimeUpdatePlayhead = 0.0
        while (isActive) {
            if (isCurrentlyPlaying()) {
                // getDuration is in seconds and ceil rounds up, e.g. 14.2s becomes 15. A
                // non-positive result skips the whole iteration, including TIME_UPDATE.
                val adDurationInReal = withContext(mainDispatcher) { getDuration() }
                val durationInSeconds = ceil(adDurationInReal).toInt()
                if (durationInSeconds > 0) {
                    val currentRealTimePlayhead = withContext(mainDispatcher) { getCurrentRealTime() }
                    if (showAdProgressIndicator) {
                        if (!currentAdDurationWasAddedToAdDurationList) {
                            Timber.d("ZenvotorPlayerFacade:: added duration $durationInSeconds")
                            adDurationList.add(durationInSeconds)
                            currentAdDurationWasAddedToAdDurationList = true
                        }
                        adSlot?.let { currentAdSlot ->
                            val playheadForProgressIndicator = (currentRealTimePlayhead + getSumOfPlayedAdDurations())
                            // Uses the private Number extension below, which yields null for
                            // negative or unconvertible totals; the progress percentage and
                            // duration are then passed on as null.
                            val totalCommercialDurationFromAdSlot = currentAdSlot.totalCommercialsDuration.toDoubleOrNull()
                            val adProgressInPercent = totalCommercialDurationFromAdSlot?.let {
                                // toInt truncates and the result is clamped to 0..100, e.g. 19 /
                                // 60 * 100 = 31.67 becomes 31.
                                val calculatedPercentage = ((playheadForProgressIndicator / it) * 100).toInt()
                                when {
                                    calculatedPercentage > 100 -> 100
                                    calculatedPercentage < 0 -> 0
                                    else -> calculatedPercentage
                                }
                            }
                            zenvotorCallbackListener?.updateAdProgress(adProgressInPercent)
                            zenvotorCallbackListener?.updateCommercialsCurrentTimeInSeconds(playheadForProgressIndicator)
                            zenvotorCallbackListener?.updateCommercialsDurationInSeconds(totalCommercialDurationFromAdSlot)
                        }
                    }
                    val currentRealTimePlayheadRounded = withContext(mainDispatcher) {
                        player?.currentPosition?.toDouble()?.div(1000) ?: 0.0
                    }.let {
                        // Rounds to the nearest quarter second, e.g. 3.37 * 4 = 13.48 rounds to
                        // 13, giving 3.25. TIME_UPDATE then fires only when this value rises, so a
                        // backward seek stays silent until the old value is passed.
                        round(it * 4) / 4
                    }
                    if (currentRealTimePlayheadRounded > lastTimeUpdatePlayhead) {
                        eventCallbackMap[PLAYER_EVENT_MAP.TIME_UPDATE]?.invoke()
                        lastTimeUpdatePlayhead = currentRealTimePlayheadRounded
                    }
                }
            }
            // Sets the polling rate at about 30 checks per second; the delay also serves as the
            // point where cancellation takes effect.
            delay(33)
        }
    }

    /**
     * Converts the player position from milliseconds to seconds, e.g. 3370 becomes 3.37; it is 0.0
     * without a player.
     */
    internal fun getCurrentRealTime(): Double = player?.currentPosition?.toDouble()?.div(1000) ?: 0.0

    private fun getSumOfPlayedAdDurations() = adDurationList.sum() - adDurationList.last()

    private fun hideAdOverlays() {
        showAdProgressIndicator = false
        zenvotorCallbackListener?.updateAdProgressIndicatorVisibility(show = false)
        zenvotorCallbackListener?.updateSkipAdVisibility(show = false)
    }

    /**
     * True only while the player is both inside an ad and actually playing, so pauses and content
     * playback freeze the progress updates.
     */
    private suspend fun isCurrentlyPlaying(): Boolean {
        return withContext(mainDispatcher) {
            player?.let {
                it.isPlayingAd && it.isPlaying
            } ?: false
        }
    }

    private fun noAdIsRunning() = adProgressUpdateJob?.isActive != true

    /**
     * The guard makes repeated start callbacks for a running ad send LOADED_DATA only once.
     */
    private fun processStartPlayingAd() {
        if (noAdIsRunning()) {
            Timber.d("ZenvotorPlayerFacade:: Start ad progress")
            eventCallbackMap[PLAYER_EVENT_MAP.LOADED_DATA]?.invoke()
            startAdProgressUpdateJob()
        }
    }

    /**
     * Overlays are hidden on every call, but ENDED is fired only when a job was active and
     * sendEndEvent is true.
     */
    private fun processStopPlayingAd(sendEndEvent: Boolean = true) {
        Timber.d("ZenvotorPlayerFacade:: stop playing $adProgressUpdateJob ${adProgressUpdateJob?.isActive}")
        hideAdOverlays()
        if (adIsRunning()) {
            Timber.d("ZenvotorPlayerFacade:: Stop ad progress")
            cancelAdProgressUpdateJob()
            if (sendEndEvent) eventCallbackMap[PLAYER_EVENT_MAP.ENDED]?.invoke()
        }
    }

    /**
     * The remote config is read inside the launched coroutine, so reporting never blocks the
     * caller. When reportErrors is off, the exception is only logged.
     */
    private fun reportError(exception: ZenvotorException) = coroutineScope.launch {
        if (remoteConfigProvider.getRemoteConfig().advertisement.reportErrors) {
            errorReportingProvider.report(exception)
        } else {
            Timber.e(exception)
        }
    }

    /**
     * The new job is assigned inside a launched coroutine, so until that coroutine runs,
     * adProgressUpdateJob still holds the cancelled previous job.
     */
    private fun startAdProgressUpdateJob() {
        adProgressUpdateJob?.cancel(CancellationException("Recreate adProgressUpdateJob."))
        coroutineScope.launch {
            adProgressUpdateJob = createTimeUpdateJob()
            adProgressUpdateJob?.start()
        }
    }

    /**
     * Converts adSlot numbers, treating negatives as invalid (null). A thrown conversion is
     * reported and also yields null.
     */
    private fun Number.toDoubleOrNull(): Double? {
        // guard against invalid adSlot values
        try {
            val parsedToDouble = this.toDouble()
            if (parsedToDouble < 0) return null
            return parsedToDouble
        } catch (t: Throwable) {
            reportError(ZenvotorException("Error during long parsing of adSlot values in ZenvotorPlayerFacade: $this"))
        }
        return null
    }

    /**
     * Maps each CBC purpose to the smartclientcore purpose of the same name.
     */
    private fun toZenvotorFriendlyObstructionPurpose(
        purpose: CBCFriendlyObstructionPurpose,
    ): FriendlyObstructionPurpose {
        return when (purpose) {
            CBCFriendlyObstructionPurpose.VIDEO_CONTROLS ->
                FriendlyObstructionPurpose.VIDEO_CONTROLS
            CBCFriendlyObstructionPurpose.CLOSE_AD ->
                FriendlyObstructionPurpose.CLOSE_AD
            CBCFriendlyObstructionPurpose.NOT_VISIBLE ->
                FriendlyObstructionPurpose.NOT_VISIBLE
            CBCFriendlyObstructionPurpose.OTHER ->
                FriendlyObstructionPurpose.OTHER
        }
    }

    override fun addEventListener(event: PLAYER_EVENT_MAP, callback: () -> Unit) {
        eventCallbackMap[event] = callback
    }

    /**
     * Only cancels polling; unlike processStopPlayingAd it neither hides overlays nor fires ENDED.
     */
    fun cancelAdProgressUpdateJob() {
        adProgressUpdateJob?.cancel(CancellationException("cancel adProgressUpdateJob."))
    }

    /**
     * The first result is cached in contentSource and returned on every later call. An empty url
     * is reported but still cached.
     */
    override fun getCurrentContentSource(): ContentSource {
        return contentSource ?: run {
            val url = player?.currentMediaItem?.contentMediaTag()?.playlistItem?.selectedManifest?.url ?: ""
            if (url.isEmpty()) reportError(ZenvotorException("ZenvotorPlayerFacade::getcurrentContentSource could not get url!"))
            ContentSource(url, player?.contentPosition?.toDouble() ?: 0.0).apply { contentSource = this }
        }
    }

    /**
     * Reports the real playhead plus one second, e.g. 3.5 becomes 4.5.
     */
    override fun getCurrentTime(): Double {
        return getCurrentRealTime() + 1
    }

    /**
     * Converts milliseconds to seconds; without a player it yields 1.0 / 1000 = 0.001.
     */
    override fun getDuration(): Double {
        return (player?.exoPlayer?.duration?.toDouble() ?: 1.0) / 1000
    }

    override fun getEnvironmentVars(adBreakType: String): EnvironmentVars {
        // default environment vars
        return EnvironmentVars()
    }

    /**
     * Without a player error it returns code -1 and an empty message.
     */
    override fun getError(): MediaError {
        val playerError = player?.playerError
        return MediaError(
            playerError?.errorCode ?: -1,
            playerError?.message ?: "",
        )
    }

    /**
     * Each entry's key is the view and its value is the purpose; a missing callback listener gives
     * an empty array.
     */
    override fun getFriendlyObstructions(): Array<FriendlyObstruction> {
        return zenvotorCallbackListener?.friendlyObstructions?.map {
            FriendlyObstruction(view = it.key, purpose = toZenvotorFriendlyObstructionPurpose(it.value))
        }?.toTypedArray() ?: arrayOf()
    }

    /**
     * Throws after release, because release nulls playerView.
     */
    override fun getPlayerElement(): View {
        return playerView ?: throw IllegalStateException("Zenvotor tries to get playerView, but playerView has already been destroyed")
    }

    /**
     * Width and height are 0 when there is no view, e.g. after release.
     */
    override fun getPlayerSize(): ElementSize {
        return ElementSize(
            rect = Rect(0, 0, playerView?.width ?: 0, playerView?.height ?: 0),
            viewMode = "normal",
        )
    }

    /**
     * Uses the whole display size from system resources, not the size of the player view.
     */
    override fun getViewportSize(): ElementSize {
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        return ElementSize(
            rect = Rect(0, 0, widthPixels, heightPixels),
            viewMode = "normal",
        )
    }

    override fun getVolume(): Double {
        return player?.volume?.toDouble() ?: 1.0
    }

    override fun handshakeVersion(apiFacade: String): String {
        return HANDSHAKE_VERSION
    }

    fun isCommercial(variant: AD_VARIANT?) = variant == AD_VARIANT.COMMERCIAL

    /**
     * Compares with a tolerance instead of exact zero, so tiny float volumes also count as muted.
     */
    override fun isMuted(): Boolean = abs(getVolume()) < 0.0001f

    /**
     * Also true when there is no player.
     */
    override fun isPaused(): Boolean {
        return player?.isPlaying != true
    }

    /**
     * Outside an ad slot it reports the call, fires ERROR and returns false. Otherwise it hides
     * the controller on the main thread and the skip button, then hands the url to the ad control
     * listener's playAd.
     */
    override suspend fun load(url: String, autoPlay: Boolean, disableSeeking: Boolean): Boolean {
        if (isInAdSlot.not()) {
            reportError(ZenvotorException("ZenvotorPlayerFacade::load failed ad slot has already been canceled (e.g. emergency timeout)"))
            eventCallbackMap[PLAYER_EVENT_MAP.ERROR]?.invoke()
            return false
        }
        errorReportingProvider.leaveBreadcrumb("ZenvotorPlayerFacade::load ad url: $url")
        withContext(mainDispatcher) { playerView?.setUseController(false) }
        zenvotorCallbackListener?.updateSkipAdVisibility(show = false)
        zenvotorAdControllListener?.playAd(url)
        return true
    }

    /**
     * Returns null for non-linear ads or outside an ad slot; otherwise it gives the cached or
     * newly built content source.
     */
    override suspend fun lockContent(): ContentSource? {
        return if (currentAdType != AdType.NON_LINEAR && isInAdSlot) {
            errorReportingProvider.leaveBreadcrumb("ZenvotorPlayerFacade::lockContent")
            getCurrentContentSource()
        } else {
            null
        }
    }

    /**
     * Saves the current volume so unmute can restore it.
     */
    override fun mute() {
        volumeBeforeMute = player?.volume ?: 1f
        player?.volume = 0f
        eventCallbackMap[PLAYER_EVENT_MAP.VOLUME_CHANGED]?.invoke()
    }

    /**
     * A skipped ad stops polling and hides overlays without firing ENDED.
     */
    fun onAdFinishedPlaying(bySkip: Boolean) {
        processStopPlayingAd(!bySkip)
    }

    /**
     * The duration list is reset before the content start listener runs; overlays are then hidden
     * and the controller restored asynchronously.
     */
    fun onAdSlotFinished() {
        errorReportingProvider.leaveBreadcrumb("ZenvotorPlayerFacade::onAdSlotFinished")
        isInAdSlot = false
        adDurationList = mutableListOf(0)
        contentStartListener?.invoke()
        hideAdOverlays()
        processLinearAdSlotFinished()
    }

    /**
     * The controller state is read on the main dispatcher asynchronously, so it is set only after
     * this coroutine runs.
     */
    fun onAdSlotStarted() {
        errorReportingProvider.leaveBreadcrumb("ZenvotorPlayerFacade::onAdSlotStarted")
        isInAdSlot = true
        coroutineScope.launch(mainDispatcher) {
            useControllerStateBefore = playerView?.useController
        }
    }

    fun onAdStartedPlaying() = processStartPlayingAd()

    override fun onError(error: PlayerCoreError) {
        reportError(ZenvotorException("ZenvotorPlayerFacade::onError: ${error::class}: ${error.throwable}"))
    }

    /**
     * Fires PLAYER_PLAY or PLAYER_PAUSE on every playing-state change, whether or not an ad is
     * playing.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Timber.d("ZenvotorPlayerFacade:: isPlayingChanged ${adProgressUpdateJob?.isActive}")
        if (isPlaying) {
            eventCallbackMap[PLAYER_EVENT_MAP.PLAYER_PLAY]?.invoke()
        } else {
            eventCallbackMap[PLAYER_EVENT_MAP.PLAYER_PAUSE]?.invoke()
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    /**
     * The ad control listener is told the slot finished only after the main-thread controller step
     * has completed.
     */
    fun processLinearAdSlotFinished() {
        coroutineScope.launch {
            withContext(mainDispatcher) {
                if (useControllerStateBefore == true) {
                    playerView?.setUseController(true)
                    playerView?.showController()
                }
            }
            zenvotorAdControllListener?.adSlotFinished()
        }
    }

    /**
     * Drops all view, player and listener references, after which player-backed getters return
     * their fallback values.
     */
    fun release() {
        player = null
        playerView = null
        zenvotorCallbackListener = null
        zenvotorAdControllListener = null
        contentStartListener = null
    }

    override suspend fun releaseContent(): Boolean {
        errorReportingProvider.leaveBreadcrumb("ZenvotorPlayerFacade::releaseContent")
        return true
    }

    /**
     * Removes whatever callback is registered for the event, whether or not it matches the
     * callback passed in.
     */
    override fun removeEventListener(event: PLAYER_EVENT_MAP, callback: () -> Unit) {
        eventCallbackMap.remove(event)
    }

    /**
     * toLong truncates the offset, e.g. 2.9 becomes 2.
     */
    override fun seek(offset: Double) {
        player?.seekTo(offset.toLong())
    }

    fun setAdSlot(adSlot: PublicAdSlot) {
        this.adSlot = adSlot
    }

    /**
     * Read only by updateAdVariant, so it must be set before that call to affect the skip button.
     */
    fun setAllowSkip(allowSkipAdvertising: Boolean) {
        allowSkipAd = allowSkipAdvertising
    }

    /**
     * Invoked by onAdSlotFinished; null disables it.
     */
    fun setContentStartListener(contentStartListener: (() -> Unit)?) {
        this.contentStartListener = contentStartListener
    }

    override fun setVolume(volume: Double) {
        player?.volume = volume.toFloat()
        eventCallbackMap[PLAYER_EVENT_MAP.VOLUME_CHANGED]?.invoke()
    }

    override fun unmute() {
        player?.volume = volumeBeforeMute
        eventCallbackMap[PLAYER_EVENT_MAP.VOLUME_CHANGED]?.invoke()
    }

    /**
     * Non-linear ads hide both overlays. Otherwise the progress indicator follows whether the
     * variant is COMMERCIAL, and the skip button follows it only when skipping is allowed; if
     * skipping is not allowed, its visibility is left unchanged.
     */
    fun updateAdVariant(
        variant: AD_VARIANT?,
        adType: AdType?,
    ) {
        Timber.d("ZenvotorPlayerFacade::updateAdVariant variant: ${variant?.name}")
        currentAdType = adType
        if (adType != AdType.NON_LINEAR) {
            val isCommercial = isCommercial(variant)
            showAdProgressIndicator = isCommercial
            zenvotorCallbackListener?.updateAdProgressIndicatorVisibility(isCommercial)
            if (allowSkipAd) {
                zenvotorCallbackListener?.updateSkipAdVisibility(isCommercial)
            }
        } else {
            showAdProgressIndicator = false
            zenvotorCallbackListener?.updateAdProgressIndicatorVisibility(false)
            zenvotorCallbackListener?.updateSkipAdVisibility(false)
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // Sends ENDED when the ad group index drops below zero from a non-negative one (an ad ended),
        // unless a non-linear ad is playing. Because `and` does not short-circuit,
        // isPlayingNonLinearAd is called every time.
        if ((newPosition.adGroupIndex < 0) and (oldPosition.adGroupIndex >= 0) and PlayerApi.controls.isPlayingNonLinearAd().not()) {
            eventCallbackMap[PLAYER_EVENT_MAP.ENDED]?.invoke()
        }
    }

    companion object {
        /**
         * Returned by handshakeVersion regardless of the apiFacade argument.
         */
        const val HANDSHAKE_VERSION = "3.2"
    }
}
