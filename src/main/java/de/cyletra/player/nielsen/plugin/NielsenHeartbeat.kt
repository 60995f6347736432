/*
 * Reports playback to a NielsenController as a player plugin that is driven both by scheduled
 * player events and by the controls' content state flow. register() pairs event classes with
 * Reasons; onExecute receives them, loads the video config on INIT and routes through
 * dispatchReasons. A coroutine launched in register() turns each new whole second of position into
 * a VOD content beat or an ad beat, while Tick events drive livestream beats. sendInit has to run
 * before beats carry data: it opens a controller session, fetches content metadata for the item
 * and arms one channel-info call. The event path, reset, terminate and the flow collector all take
 * the same mutex before they touch the shared flags and metadata.
 */
package de.cyletra.player.nielsen.plugin

import de.cyletra.vp2gen.Constants
import android.app.Activity
import de.cyletra.player.nielsen.PlayerNielsenConfigNetworkDataSource
import de.cyletra.player.nielsen.controller.NielsenController
import de.cyletra.player.nielsen.exception.NielsenInitialisationException
import de.cyletra.player.nielsen.exception.NielsenMissingActivityException
import de.cyletra.player.nielsen.exception.NielsenMissingPlayerIdException
import de.cyletra.player.nielsen.exception.NielsenMissingVideoConfigException
import de.cyletra.player.nielsen.exception.NielsenPluginRemovedException
import de.cyletra.player.nielsen.interfaces.NielsenCallback
import de.cyletra.player.nielsen.model.NielsenAdJSONObject
import de.cyletra.player.nielsen.model.NielsenChannelInfoJSONObject
import de.cyletra.player.nielsen.model.NielsenConfigJSONObject
import de.cyletra.player.nielsen.util.PlayerNielsenSUIConnectorFacade
import de.cyletra.vp2gen.AdMetadataAvailable
import de.cyletra.vp2gen.AfterAd
import de.cyletra.vp2gen.AfterPrepared
import de.cyletra.vp2gen.AirplaneModeEnabled
import de.cyletra.vp2gen.BeforeAdStart
import de.cyletra.vp2gen.ConnectivityLost
import de.cyletra.vp2gen.ContentFinished
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.HdQualitySelected
import de.cyletra.vp2gen.HighQualitySelected
import de.cyletra.vp2gen.LowQualitySelected
import de.cyletra.vp2gen.MediumQualitySelected
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.UltraQualitySelected
import de.cyletra.vp2gen.broker.condition.Buffering
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Livestream
import de.cyletra.vp2gen.broker.condition.Not
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.replaceColon
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.ResettablePlugin
import de.cyletra.vp2gen.plugin.base.SynchronousPlugin
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import timber.log.Timber

/**
 * contentTypesForService entries are matched as case-insensitive substrings of
 * NielsenStreamType.value, and eventsWithoutVideoConfigLimit is the count of config-less events
 * before one error report is sent.
 */
class NielsenHeartbeat(
    activity: Activity?,
    private val licenseKey: String,
    private val nielsenClientId: String,
    private val eventsWithoutVideoConfigLimit: Int,
    private val offer: String,
    private val contentTypesForService: List<String>,
    private val pluginApi: PlayerPluginApi,
    private val playlistApi: PlaylistApi,
    private val suiConnectorFacade: PlayerNielsenSUIConnectorFacade,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val nielsenConfigNetworkDataSource: PlayerNielsenConfigNetworkDataSource,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val builder: NielsenConfigJSONObject.Builder = NielsenConfigJSONObject.Builder(),
    private val nielsenController: NielsenController,
    private val coroutineScope: CoroutineScope,
    private val controlsApi: PlayerControlsApi,
) : SynchronousPlugin(), ResettablePlugin, NielsenCallback {

    companion object {
        /**
         * Used with CallCountDividableBy(...).startAt(1) on Tick events that arrive while
         * Buffering, which sends STOPPED on the matching ticks.
         */
        private const val TERMINATED_TICK_INTERVAL = 30
        /**
         * Key under which the SUI from suiConnectorFacade is stored in the content metadata, as
         * "p20,<sui>".
         */
        private const val KEY_GFK = "nol_c20"
    }

    /**
     * Mutex is not reentrant, so none of the private helpers called under it may lock it again.
     */
    private val mutex = Mutex()
    /**
     * For an ad-only item this can hold the next playlist entry instead; see fetchVideoConfig.
     */
    private var videoConfig: VideoConfig? = null

    /**
     * Set from initialize(); if initialize throws it keeps its previous value, which
     * endWithCurrentHandle has already stopped.
     */
    private var nielsenHandle: String? = null
    private var activity: Activity? = activity
    private var beatJob: Job? = null
    /**
     * While false, the first VOD beat with a position above zero is preceded by a playhead of 0;
     * adBeatSent does the same for ads.
     */
    private var contentBeatSent: Boolean = false
    private var adBeatSent: Boolean = false
    /**
     * Gates setChannelInfo to a single call after each sendInit.
     */
    private var playSent: Boolean = false
    private var adMetadata: AdMetadata? = null

    private var gfkEnabled: Boolean = false
    private var nielsenContentMetadata: JSONObject? = null
    /**
     * Wall-clock seconds taken at the first livestream beat; later livestream playheads are this
     * value plus the tick's dwellTime.
     */
    private var startTimeSeconds: Long? = null
    /**
     * Together with the counter below, this keeps missing-config reports to one per reset.
     */
    private var missingVideoConfigReported = false
    private var eventsWithoutVideoConfig = 0

    /**
     * dispatchReasons checks these in a fixed priority order and handles only the first one
     * present in a call.
     */
    enum class Reasons {
        INIT, BEAT_LIVESTREAM_CONTENT, STOPPED, PAUSED, TERMINATED, QUALITY_CHANGED,
        AD_METADATA_AVAILABLE, CLEAR_AD_METADATA
    }

    override val name = "NielsenHeartbeat"

    /**
     * Every scheduled event passes through here; without a video config, no reason is handled at
     * all, not even INIT's sendInit.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        mutex.withLock {
            logDebug("onExecute(event=$event, reasons=$reasons)")
            // The config is fetched before the null check so that AfterPrepared can supply it for
            // the same call.
            if (reasons.contains(Reasons.INIT)) {
                fetchVideoConfig()
            }
            val config = videoConfig
            if (config != null) {
                val nielsenStreamType = NielsenStreamType.fromStreamType(config.type)
                // Example: with ["live", "vod"], a VOD item gives "vod", which matches; an AUDIO
                // item gives "audio", matches nothing, and the plugin removes itself.
                if (contentTypesForService.any { nielsenStreamType.value.contains(it, ignoreCase = true) }) {
                    dispatchReasons(reasons.filterIsInstance<Reasons>(), event, config)
                } else {
                    pluginApi.remove(this)
                    errorReportingProvider.report(NielsenPluginRemovedException(
                        "NielsenHeartbeat Plugin is disabled because the " +
                            "contentTypesForService do not contain the video type $nielsenStreamType."))
                }
            } else {
                // Only this path counts events; the flow collector reads the counter but never
                // raises it.
                eventsWithoutVideoConfig++
                val log = "Nielsen videoConfig is null during reasons=$reasons eventsWithoutVideoConfig=$eventsWithoutVideoConfig" +
                        "event=$event"
                // only report once until reset is called
                if (!missingVideoConfigReported && eventsWithoutVideoConfig >= eventsWithoutVideoConfigLimit) {
                    errorReportingProvider.report(
                        NielsenMissingVideoConfigException(message = log)
                    )
                    missingVideoConfigReported = true
                } else {
                    errorReportingProvider.leaveBreadcrumb(log)
                }
            }
        }
    }

    /**
     * Each schedule call pairs event classes with reasons and optional conditions; this also
     * launches beatJob, so calling it twice would start a second collector.
     */
    fun register() {
        logBreadcrumb("register")
        pluginApi.schedule(
            this,
            setOf(AfterPrepared::class),
            listOf(Reasons.INIT)
        )
        // Livestream content beats come only from ticks during playing, non-buffering content.
        pluginApi.schedule(
            this,
            setOf(Tick::class),
            listOf(Reasons.BEAT_LIVESTREAM_CONTENT),
            listOf(Content(), Playing(), Livestream(), Not(Buffering()))
        )
        pluginApi.schedule(
            this,
            setOf(AdMetadataAvailable::class),
            listOf(Reasons.AD_METADATA_AVAILABLE)
        )

        // AfterAd appears both here and in the STOPPED schedule below.
        pluginApi.schedule(
            this,
            setOf(BeforeAdStart::class, AfterAd::class),
            listOf(Reasons.CLEAR_AD_METADATA)
        )
        pluginApi.schedule(
            this,
            setOf(PlayerPaused::class),
            listOf(Reasons.PAUSED)
        )
        pluginApi.schedule(
            this,
            setOf(AirplaneModeEnabled::class, ConnectivityLost::class, AfterAd::class),
            listOf(Reasons.STOPPED)
        )
        pluginApi.schedule(
            this,
            setOf(PlayerStopped::class, ContentFinished::class),
            listOf(Reasons.TERMINATED)
        )
        // Ticks that arrive while buffering stop tracking on the interval set by
        // TERMINATED_TICK_INTERVAL.
        pluginApi.schedule(
            this,
            setOf(Tick::class),
            listOf(Reasons.STOPPED),
            listOf(Buffering(), CallCountDividableBy(TERMINATED_TICK_INTERVAL).startAt(1))
        )
        pluginApi.schedule(
            this,
            setOf(UltraQualitySelected::class, HdQualitySelected::class, HighQualitySelected::class, MediumQualitySelected::class, LowQualitySelected::class),
            listOf(Reasons.QUALITY_CHANGED)
        )

        // The flow emits at most once per whole second: 1500 ms and 1999 ms both map to 1 and the
        // second is dropped, and 2000 ms emits 2. A change of isAdPlaying alone within the same
        // second is not emitted either.
        beatJob = coroutineScope.launch {
            // subscribe StateFlows
            controlsApi.contentStateFlow.filter {
                // Null and zero positions are dropped, so no beat is sent before playback has
                // advanced.
                it.currentPositionMs != null && it.currentPositionMs!! > 0
            }.map { uiState ->
                uiState.isAdPlaying to ((uiState.currentPositionMs ?: 0L) / 1000)
            }.distinctUntilChanged { old, new ->
                // deduplication per second
                old.second == new.second
            }.collect { (isAdPlaying, currentPosition) ->
                mutex.withLock {
                if (isAdPlaying) {
                    sendBeatAds(currentPosition)
                } else {
                    val currentVideoConfig = videoConfig
                    if (currentVideoConfig != null) {
                        // livestream beats are driven by Tick events
                        if (!currentVideoConfig.isLivestream()) {
                            sendBeatVodContent(currentPosition, currentVideoConfig)
                        }
                    } else {
                        // Uses the same once-per-reset reporting rule as onExecute.
                        val log = "Nielsen videoConfig is null during contentStateFlow" +
                                "eventsWithoutVideoConfig=$eventsWithoutVideoConfig"
                        // only report once until reset is called
                        if (!missingVideoConfigReported && eventsWithoutVideoConfig >= eventsWithoutVideoConfigLimit) {
                            errorReportingProvider.report(
                                NielsenMissingVideoConfigException(message = log)
                            )
                            missingVideoConfigReported = true
                        } else {
                            errorReportingProvider.leaveBreadcrumb(log)
                        }
                    }
                }
                }
            }
        }
    }

    /**
     * Stops tracking and clears per-item state, then re-runs sendInit with the player id from the
     * last init. initSent and videoConfig are kept, and sendInit fetches the config again.
     */
    override suspend fun reset() {
        mutex.withLock {
            logBreadcrumb("reset")
            stopWhenPaused() // stop before reinit
            contentBeatSent = false
            adBeatSent = false
            playSent = false
            adMetadata = null
            gfkEnabled = false
            nielsenContentMetadata = null
            startTimeSeconds = null
            missingVideoConfigReported = false
            eventsWithoutVideoConfig = 0
            val instanceId = playerInstanceId
            // Without a stored player id there is no session to restart, so only the config is
            // refreshed.
            if (instanceId == null) {
                errorReportingProvider.report(NielsenMissingPlayerIdException())
                fetchVideoConfig()
            } else {
                sendInit(instanceId)
            }
        }
    }

    /**
     * Ends the current handle and cancels beatJob, so no flow-driven beats follow.
     */
    override suspend fun terminate() {
        mutex.withLock {
            logDebug("plugin terminate")
            sendTerminated()
        }
    }

    /**
     * After this, sendInit throws NielsenMissingActivityException because the SDK config cannot be
     * built.
     */
    override fun onComplete() {
        logDebug("onActivityDestroyed")
        activity = null
    }

    /**
     * Sends play, then content metadata, and only when metadata was set does it send a playhead.
     * Example: the first tick at wall-clock 1000 s sends 1000, and a later tick with dwellTime 45
     * sends 1045.
     */
    private suspend fun sendBeatLiveStreamContent(event: Event, videoConfig: VideoConfig) {
        logDebug("sendBeatLiveStreamContent streamType=${videoConfig.type}" +
            ", id=${videoConfig.meta.id}, nielsenContentMetadataFromService is null=${nielsenContentMetadata == null},event=$event")
        sendPlay(videoConfig)
        if (sendContentMetadataIfNeeded(videoConfig)) {
            if (event is Tick) {
                val playerState = event.playerState
                val playhead = startTimeSeconds?.let {
                    (it + playerState.dwellTime)
                } ?: run {
                    val nowSeconds = System.currentTimeMillis() / 1000
                    startTimeSeconds = nowSeconds
                    nowSeconds
                }
                nielsenController.setPlayheadPosition(
                    playhead
                )
            } else {
                // error() throws IllegalStateException out of onExecute while the mutex is held;
                // the BEAT_LIVESTREAM_CONTENT schedule only uses Tick.
                error("Nielsen Heartbeat called with BEAT_CONTENT, but without Tick")
            }
            contentBeatSent = true
        }
    }

    /**
     * Sends the vod heartbeat.
     */
    private suspend fun sendBeatVodContent(currentPosition: Long, videoConfig: VideoConfig) {
        // Example: joining at 17 s sends playhead 0 and then 17 on the first beat, and only the
        // current position on later beats.
        logDebug("sendBeatVodContent streamType=${videoConfig.type}" +
            ", id=${videoConfig.meta.id}, nielsenContentMetadataFromService is null=${nielsenContentMetadata == null}" +
                ",currentPosition=$currentPosition")
        sendPlay(videoConfig)
        if (sendContentMetadataIfNeeded(videoConfig)) {
            if (currentPosition > 0 && !contentBeatSent) {
                nielsenController.setPlayheadPosition(0)
            }
            nielsenController.setPlayheadPosition(currentPosition)
            contentBeatSent = true
        }
    }

    /**
     * Returns true once content metadata has been pushed to the controller, which happens on every
     * beat; callers skip the playhead when it returns false. A missing fetch is retried here as
     * long as sendInit has run.
     */
    private suspend fun sendContentMetadataIfNeeded(videoConfig: VideoConfig): Boolean {
        if (nielsenContentMetadata == null) {
            if (!initSent) {
                logBreadcrumb("sendBeatContent: Nielsen sendBeat called without successful sendInit before!")
                return false // nothing to send before sendInit has been called successfully
            }
            fetchMetadataIfMissing(videoConfig)
        }
        val contentMetadataWithProposedTimeWindow = nielsenContentMetadata
        if (contentMetadataWithProposedTimeWindow == null) {
            logBreadcrumb("sendBeatContent: Data in " +
                "nielsenContentMetadataFromService was expected but is null after " +
                "sendInit executed")
            return false
        }
        nielsenController.setContentMetadata(contentMetadataWithProposedTimeWindow)
        return true
    }

    /**
     * Set at the end of sendInit even if initialize threw, and not cleared by reset.
     */
    private var initSent: Boolean = false
    private var playerInstanceId: String? = null
    /**
     * Order matters: the old handle is ended first and the config is refreshed before metadata is
     * fetched for it. If there is no activity, the throw leaves playerInstanceId, initSent and
     * playSent unchanged.
     */
    private suspend fun sendInit(playerId: String) {
        logDebug("sendInit")
        endWithCurrentHandle()
        fetchVideoConfig()

        val appSdkConfig = activity?.let {
            builder.build(it, licenseKey)
        } ?: throw NielsenMissingActivityException(playerId)

        // Initialisation failures are reported rather than thrown, so the rest of sendInit still
        // runs.
        try {
            nielsenHandle = nielsenController.initialize(appSdkConfig)
        } catch (e: Throwable) {
            errorReportingProvider.report(NielsenInitialisationException(
                "Could not initialise Nielsen App SDK for appSdkConfig: $appSdkConfig", e
            ))
        }
        // Cleared so beats cannot send metadata from the previous item while the new fetch runs.
        nielsenContentMetadata = null
        videoConfig?.let {
            fetchNielsenMetadataConfig(it)
        }
        playerInstanceId = playerId
        logDebug("set playerInstanceId to $playerId")
        initSent = true
        // sendInit allows a new sendPlay()
        playSent = false
    }

    /**
     * The station may be null and is passed through to NielsenChannelInfoJSONObject as is.
     */
    private fun sendPlay(videoConfig: VideoConfig?) {
        if (!playSent) {
            logDebug("send play")
            nielsenController.setChannelInfo(NielsenChannelInfoJSONObject(videoConfig?.meta?.station))
            playSent = true
        }
    }

    /**
     * Cancelling beatJob is permanent for this instance until register() launches a new one.
     */
    private fun sendTerminated() {
        logBreadcrumb("sendTerminated: Reasons.TERMINATED nielsenHandle=$nielsenHandle")
        endWithCurrentHandle()
        beatJob?.cancel()
    }

    /**
     * The callback writes into the same JSONObject stored in nielsenContentMetadata, so later
     * setContentMetadata calls carry the value once the callback has run.
     */
    private fun setGfkLinkToNielsenContent(nielsenContentMetadata: JSONObject) {
        logBreadcrumb("setGfkLinkToNielsenContent")
        suiConnectorFacade.generateSui(
            "${Constants.baseUrl("sensic")}suigenerator", gfkEnabled, activity
        ) {
            putNolC20Param(nielsenContentMetadata, it)
        }
    }

    private fun stopWhenPaused() {
        Timber.d("NielsenHeartbeat::stopWhenPaused")
        nielsenController.stopTracking()
        nielsenController.requestReload()
    }

    /**
     * A null SUI leaves the metadata unchanged; "abc" becomes nol_c20 = "p20,abc".
     */
    private fun putNolC20Param(nielsenContentMetadata: JSONObject, sui: String?) {
        sui?.let {
            nielsenContentMetadata.put(KEY_GFK, "p20,$it")
        }
    }

    // creates ad json
    private fun createAdJson(adMetadata: AdMetadata) = NielsenAdJSONObject(
        type = adMetadata.type?.name?.lowercase() ?: "unknown",
        assetId = adMetadata.id.replaceColon(),
        length = adMetadata.length,
        universalAdId = adMetadata.universalId,
        formOfAdvertising = adMetadata.formOfAdvertising.humanReadableForm
    )

    /**
     * sends ad heatbeat with AdMetaData when available.
     */
    private suspend fun sendBeatAds(currentPosition: Long) {
        // In adstate we send [play][content meta data (again)] and [ad meta data] assets each time a new one becomes available
        sendPlay(videoConfig)
        // The result is ignored here; the ad playhead depends only on hasAdJson.
        videoConfig?.let { sendContentMetadataIfNeeded(it) }

        // send ad asset with [ad meta data]
        adMetadata?.let {
            // Re-sent on every ad beat while adMetadata is set; CLEAR_AD_METADATA empties it
            // before and after each ad.
            nielsenController.setAdMetadata(createAdJson(it))
            logDebug("loadAdMetaData")
        }
        if (!nielsenController.hasAdJson()) {
            Timber.w("Skipping, Ad Metadata wasnt loaded")
            return
        }

        if (currentPosition > 0 && !adBeatSent) {
            nielsenController.setPlayheadPosition(0)
        }
        nielsenController.setPlayheadPosition(currentPosition)
        adBeatSent = true
    }

    private fun logBreadcrumb(message: String) {
        errorReportingProvider.leaveBreadcrumb("NielsenHeartbeat[${hashCode()}]::$message")
    }

    private fun logDebug(message: String) {
        Timber.d("NielsenHeartbeat[${hashCode()})}]::$message")
    }

    private suspend fun fetchMetadataIfMissing(videoConfig: VideoConfig) {
        if (nielsenContentMetadata == null) {
            fetchNielsenMetadataConfig(videoConfig)
        }
    }

    /**
     * Applies the same content-type filter as onExecute and passes null station and ivw as empty
     * strings. CancellationException is rethrown so coroutine cancellation still propagates; other
     * failures are reported and leave the metadata null for a later retry.
     */
    private suspend fun fetchNielsenMetadataConfig(videoConfig: VideoConfig) {
        try {
            val nielsenStreamType = NielsenStreamType.fromStreamType(videoConfig.type)
            if (!contentTypesForService.any { nielsenStreamType.value.contains(it, ignoreCase = true) }) {
                return
            }

            logDebug("fetching config")
            val nielsenConfig = nielsenConfigNetworkDataSource.fetchConfig(videoConfig.meta.station ?: "",
                                                                           videoConfig.meta.id, videoConfig.meta.ivw ?: "",
                                                                           offer, licenseKey, videoConfig.type, nielsenClientId)
            nielsenConfig?.also {
                nielsenContentMetadata = nielsenConfig
                setGfkLinkToNielsenContent(nielsenConfig)
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            errorReportingProvider.report(throwable, "Nielsen config fetch failed with exception $throwable.")
        }
    }

    /**
     * The handle is not cleared, so a second call stops the same handle again.
     */
    private fun endWithCurrentHandle() {
        logDebug("endWithCurrentHandle")
        nielsenHandle?.let {
            nielsenController.stop(it)
        }
    }

    enum class NielsenStreamType(val value: String) {
        LIVE("live"), VOD("vod"), EVENT("event"), FAST("fast"), AUDIO("audio"), AD_ONLY("ad_only");

        companion object {
            /**
             * The when is exhaustive over StreamType, so a new StreamType value needs a branch
             * here before this compiles. The five audio-like types all map to AUDIO.
             */
            fun fromStreamType(streamType: StreamType): NielsenStreamType {
                return when (streamType) {
                    StreamType.LIVE_STREAM -> LIVE
                    StreamType.VOD -> VOD
                    StreamType.FAST -> FAST
                    StreamType.LIVE_EVENT -> EVENT
                    StreamType.AUDIO, StreamType.PODCAST, StreamType.AUDIOBOOK, StreamType.RADIO, StreamType.TTS -> AUDIO
                    StreamType.AD_ONLY -> AD_ONLY
                }
            }
        }
    }

    /**
     * Fetches the video config. For ad only content the next playlist entry is used if it is not ad only.
     */
    private suspend fun fetchVideoConfig() {
        // A null result keeps the previously fetched config.
        val videoConfig = videoConfigProvider.getVideoConfig() ?: return
        if (!videoConfig.isAdOnly()) {
            this.videoConfig = videoConfig
        } else {
            // prefetch next on ad only
            val nextContent = playlistApi.getPlaylist().getOrNull(playlistApi.currentPlaylistIndexFlow.value + 1)
            this.videoConfig = if (nextContent != null && !nextContent.isAdOnly()) nextContent else videoConfig
        }
    }

    /**
     * The casts rely on each reason being scheduled only for its event class; any other pairing
     * throws ClassCastException.
     */
    private suspend fun dispatchReasons(
            reasons: List<Reasons>,
            event: Event,
            videoConfig: VideoConfig
    ) {
        if (reasons.contains(Reasons.INIT)) {
            logDebug("Reasons.INIT")
            sendInit((event as AfterPrepared).playerId)
        } else if (reasons.contains(Reasons.BEAT_LIVESTREAM_CONTENT)) {
            logDebug("Reasons.BEAT_LIVESTREAM_CONTENT")
            sendBeatLiveStreamContent(event, videoConfig)
        } else if (reasons.contains(Reasons.AD_METADATA_AVAILABLE)) {
            adMetadata = (event as AdMetadataAvailable).adMetadata
        } else if (reasons.contains(Reasons.CLEAR_AD_METADATA)) {
            adMetadata = null
        } else if (reasons.contains(Reasons.STOPPED)) {
            logDebug("Reasons.STOPPED")
            // STOPPED only stops tracking, while PAUSED also requests a reload through
            // stopWhenPaused.
            nielsenController.stopTracking()
        } else if (reasons.contains(Reasons.PAUSED)) {
            logDebug("Reasons.PAUSED")
            stopWhenPaused()
        } else if (reasons.contains(Reasons.QUALITY_CHANGED)) {
            logDebug("Reasons.QUALITY_CHANGED")
            // Ends the controller session on any quality selection.
            nielsenController.endSession()
        } else if (reasons.contains(Reasons.TERMINATED)) {
            handleTerminated(event)
        }
    }

    /**
     * PlayerStopped terminates only when it carries this plugin's playerInstanceId, so a null
     * stored id never matches. ContentFinished always terminates.
     */
    private fun handleTerminated(event: Event) {
        if (event is PlayerStopped) {
            if (event.playerId == playerInstanceId) {
                logDebug("Reasons.TERMINATED: $event")
                sendTerminated()
            }
        } else if (event is ContentFinished) {
            logDebug("Reasons.TERMINATED: $event")
            sendTerminated()
        }
    }
}
