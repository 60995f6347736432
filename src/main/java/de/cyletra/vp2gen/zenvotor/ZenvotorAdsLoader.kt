package de.cyletra.vp2gen.zenvotor

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.interfaces.ZenvotorAdControlCallbackListener
import de.cyletra.vp2gen.model.advertising.AdvertisingSlot
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Loading of ads using zenvotor api
 *
 * @property errorReportingProvider to leave breadcrumbs for second-level debugging of crashes
 * @property coroutineScope to start async work
 * @property ioDispatcher to fetch the ad data and prepare for playback
 * @property mainDispatcher to tell the exoplayer about loaded ads (main thread bound)
 * @property player the exoplayer instance dealing with the playback of the young content
 * @property playerPreferences the player preferences instance that stores played ad ids
 * @property playerRollsRepository to manage already played ads
 * @property zenvotorControllerFactory to create the zenvotor controller
 * @property adProgressObserverFactory to observe ad progression
 */
class ZenvotorAdsLoader(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val player: CBCForwardingPlayer,
    private val playerPreferences: PlayerPreferences,
    private val playerRollsRepository: ZenvotorPlayedRollsRepository = ZenvotorPlayedRollsRepository(playerPreferences),
    private val zenvotorControllerFactory: ZenvotorControllerFactory = ZenvotorControllerFactory(player),
    private val adProgressObserverFactory: AdProgressObserverFactory = AdProgressObserverFactory(player),
) : AdsLoader, Player.Listener {

    //playback state will always refelect the ads marked as "played"
    private lateinit var adState: AdPlaybackState

    //tracked the executed and skipped ads
    private val skippedList = mutableListOf<Pair<Int, Int>>()

    private lateinit var eventListener: AdsLoader.EventListener

    //keeps track of the current playlist item since we must start the ad loading when the corresponding ui is cirrectly set up
    private var loaderForPlaylistItemId: String? = null

    //keeps track of the zenvotor controller instance since we must release it when the ad playback stops
    private var zenvotorController: ZenvotorController? = null

    //used during the ad loading to communicate events via ad start/error request ids
    private var currentDataSpec: DataSpec? = null
    private var currentGroupIndex = 0
    private var currentIndexInGroup = 0

    //stores the ad durations per ad group in microseconds
    private var lastGroupDurations = mutableListOf<Long>()

    //handles ad progress i.e. firing ad logging events
    private var adObserver: AdProgressObserver? = null

    private val skipAdMutex = Mutex()

    private var skipAdRequestedListener: (() -> Unit) = { zenvotorController?.requestSkipAd() }

    init {
        //needed to wait
        player.addListener(this)
    }

    /**
     * here is where the actual ad playback is initiated
     */
    private suspend fun initAdPlayout(videoConfig: VideoConfig, eventListener: AdsLoader.EventListener) {
        Timber.d("ZenvotorAdsLoader[${this.hashCode()}]::initAdPlayout")

        //TODO: can be refactored into a "viewmodel"-like structure communicating via kotlin flows to avoid hard coupling and encapsulate some of the functionality
        player.cbcVideoPlayer?.let { it.setRequestSkipListener(skipAdRequestedListener) }

        adObserver?.release()
        adObserver = adProgressObserverFactory.create().apply {
            registerAdListener(ZenvotorAdListener(eventListener))
        }

        val zenvotorControllerListener = ZenvotorControllerListener(eventListener)
        zenvotorController = initZenvotorController(videoConfig, zenvotorControllerListener)

        if (zenvotorController?.creationCompleteJob?.isCancelled == false) {
            adObserver?.startObserve()
        } else {
            errorReportingProvider.leaveBreadcrumb("ZenvotorAdsLoader::failed to initialize Zenvotor")
        }
    }

    private suspend fun initZenvotorController(videoConfig: VideoConfig, zenvotorControllerListener: ZenvotorAdControlCallbackListener) = withContext(ioDispatcher) {
        errorReportingProvider.leaveBreadcrumb("ZenvotorAdsLoader[${this@ZenvotorAdsLoader.hashCode()}]::initZenvotorController")
        zenvotorController?.release()
        zenvotorControllerFactory.create(adObserver = adObserver, videoConfig = videoConfig, zenvotorAdControlCallbackListener = zenvotorControllerListener)
            .apply { creationCompleteJob?.join() }
            .also { zenvotorController = it }
    }

    /**
     * creates the initial ad playback state based on the json data as well the ads already played
     */
    private fun loadAndPublishInitialAdState(videoConfig: VideoConfig, eventListener: AdsLoader.EventListener): AdPlaybackState {
        var adPlaybackState = AdPlaybackState(videoConfig.meta.id)
        videoConfig.advertising.sortedLinearAds.forEachIndexed { adSlotIndex, adSlot ->
            Timber.d("ZenvotorAdsLoader[${this.hashCode()}]:: added ad ($adSlotIndex) at ${adSlot.offset}")
            adPlaybackState = adPlaybackState.withNewAdGroup(adSlotIndex, adSlot.offset * 1_000_000)
        }

        //mark ads as already played as well as those empty due to markers
        (playerRollsRepository.getPlayedAdSlots(videoConfig.meta.id) + videoConfig.invalidAdGroups()).forEach {
            Timber.d("ZenvotorAdsLoader[${this.hashCode()}]:: ad slot $it has been already played")
            adPlaybackState = adPlaybackState.withAdCount(it, 1).withPlayedAd(it, 0)
        }

        eventListener.onAdPlaybackState(adPlaybackState)

        return adPlaybackState
    }

    private fun VideoConfig.invalidAdGroups(): Set<Int> = advertising.sortedLinearAds.mapIndexedNotNull { index, adSlot -> if (adSlot.isEmptyAdSlot()) index else null }.toSet()
    private fun AdvertisingSlot.isEmptyAdSlot() =
        adCall == null && openers.none { it.forcePlay == true } && closers.none { it.forcePlay == true } && bumpers.none { it.forcePlay == true }

    private fun releaseAdPlayout() {
        Timber.d("ZenvotorAdsLoader[${this.hashCode()}]::releaseAdPlayout")
        adObserver?.release()
        adObserver = null
        coroutineScope.launch {
            try {
                zenvotorController?.release()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                errorReportingProvider.leaveBreadcrumb(
                    "ZenvotorAdsLoader[${this.hashCode()}]::releaseAdPlayout release zenvotorController error ${t.localizedMessage}"
                )
            }
            zenvotorController = null
        }
    }

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {
        Timber.d("ZenvotorAdsLoader[${this.hashCode()}]:: handleprepare complete called")
    }

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {
        Timber.e("ZenvotorAdsLoader[${this.hashCode()}]:: prepare error called", exception)
        adState = adState.withAdLoadError(adGroupIndex, adIndexInAdGroup)
        eventListener.onAdPlaybackState(adState)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val contentTag = mediaItem?.contentMediaTag()
        if (contentTag == null) {
            Timber.e("ZenvotorAdsLoader[$this]::onMediaItemTransition on Media item without ContentMediaTag!")
            return
        }

        if (loaderForPlaylistItemId == null) {
            Timber.d("ZenvotorAdsLoader[$this]::onMediaItemTransition but no start has yet been called for this loader - nothing to do here")
            return
        }

        if (contentTag.playlistItem.id == loaderForPlaylistItemId) {
            coroutineScope.launch {
                initAdPlayout(contentTag.playlistItem.videoConfig, eventListener)
            }
        } else {
            releaseAdPlayout()
        }
    }

    override fun release() {
        releaseAdPlayout()
        player.removeListener(this)
        player.cbcVideoPlayer?.setRequestSkipListener(null)
        Timber.d("ZenvotorAdsLoader[$this]:: release called")
    }

    override fun setPlayer(player: Player?) {
        Timber.d("ZenvotorAdsLoader[${this.hashCode()}]:: set player called")
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {
        Timber.d("ZenvotorAdsLoader[${this}]:: supported content types called")
    }

    override fun start(adsMediaSource: AdsMediaSource, adTagDataSpec: DataSpec, adsId: Any, adViewProvider: AdViewProvider, eventListener: AdsLoader.EventListener) {
        Timber.d("ZenvotorAdsLoader[${this.hashCode()}]::start executed")

        //assign values that stay valid throughout the whole ad loading
        this.currentDataSpec = adTagDataSpec
        this.eventListener = eventListener

        //check whether the incoming data should be processed i.e. if the client already started correctly
        val mediaItem = adsMediaSource.mediaItem
        val contentMediaTag = mediaItem.contentMediaTag()
        val videoConfig = contentMediaTag.playlistItem.videoConfig
        loaderForPlaylistItemId = contentMediaTag.playlistItem.id

        //publish the initial ad state to exoplayer
        adState = loadAndPublishInitialAdState(videoConfig, eventListener)

        val incomingPlaylistItemId = contentMediaTag.playlistItem.id
        val currentPlaylistItemId = player.getCurrentMediaItem()?.contentMediaTag()?.playlistItem?.id

        if (incomingPlaylistItemId == currentPlaylistItemId) {
            coroutineScope.launch {
                initAdPlayout(videoConfig, eventListener)
            }
            //otherwise we'll wait for onMediaItemTransition to happen to be positive that the correct UI has been set up
        }
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        Timber.d("ZenvotorAdsLoader[${this.hashCode()}]:: stop called")
        release()
    }

    inner class ZenvotorControllerListener(
        private val eventListener: AdsLoader.EventListener,
    ) : ZenvotorAdControlCallbackListener {

        override fun onInitializeError(errorMessage: String) {
            coroutineScope.launch {
                Timber.d("ZenvotorAdsLoader[${this@ZenvotorAdsLoader}]::onInitializeError $errorMessage no ad can be played!")

                skipAdMutex.withLock {
                    for (i in 0 until adState.adGroupCount) {
                        this@ZenvotorControllerListener.eventListener.onAdLoadError(
                            AdsMediaSource.AdLoadException.createForAdGroup(
                                IllegalStateException(errorMessage),
                                /* adGroupIndex = */ i,
                            ),
                            currentDataSpec ?: DataSpec(Uri.parse("ads")),
                        )

                        skippedList.add(currentGroupIndex to currentIndexInGroup)
                        adState = adState.withSkippedAdGroup(i)
                    }

                    this@ZenvotorControllerListener.eventListener.onAdPlaybackState(adState)
                }
            }
        }

        override fun onLoadError(errorMessage: String) {
            coroutineScope.launch {
                Timber.e("ZenvotorAdsLoader[${this@ZenvotorAdsLoader}]::onLoadError $errorMessage for groupIndex: $currentGroupIndex indexInGroup: $currentIndexInGroup")
                // ad load exception
                eventListener.onAdLoadError(
                    AdsMediaSource.AdLoadException.createForAdGroup(
                        IllegalStateException(errorMessage),
                        /*adGroupIndex= */ currentGroupIndex,
                    ),
                    /*adLoadDataSpec= */ currentDataSpec ?: DataSpec(Uri.parse("ads")),
                )
                adObserver?.onAdLoadError()
                skipAdMutex.withLock {
                    skippedList.add(currentGroupIndex to currentIndexInGroup)
                    adState = adState.withSkippedAdGroup(currentGroupIndex)
                    eventListener.onAdPlaybackState(adState)
                }
            }
        }

        override fun onAdMetadata(adMetadata: AdMetadata?) {
            coroutineScope.launch {
                adMetadata ?: return@launch
                adMetadata.totalClips?.let {
                    Timber.d("ZenvotorAdsLoader:: Set count ad count to $it")
                    this@ZenvotorAdsLoader.adState =
                        this@ZenvotorAdsLoader.adState.withAdCount( /* adGroupIndex = */this@ZenvotorAdsLoader.currentGroupIndex, /* adCount = */
                            it,
                        )
                } ?: return@launch
                val length = (adMetadata.length ?: withContext(mainDispatcher) { player.getDuration().toInt() })
                lastGroupDurations.add(length * 1_000_000L) // set actual player duration for this 'clip'
                Timber.d("ZenvotorAdsLoader:: Add duration $length to duration list: ${lastGroupDurations.toString()}")
                adState = adState.withAdDurationsUs(
                    /* adGroupIndex = */
                    this@ZenvotorAdsLoader.currentGroupIndex, /* durationsUs = */
                    *lastGroupDurations.toLongArray(),
                )
                this@ZenvotorControllerListener.eventListener.onAdPlaybackState(adState)
                Timber.d("ZenvotorAdsLoader:: playbackstate update: metadata")
            }
        }

        override fun playAd(videoUrl: String) {
            adState = adState.withAvailableAdUri(currentGroupIndex, currentIndexInGroup, Uri.parse(videoUrl))
            Timber.d("ZenvotorAdsLoader:: play ad group index: $currentGroupIndex, index in group: $currentIndexInGroup, with url $videoUrl")
            eventListener.onAdPlaybackState(adState)
        }

        override suspend fun adSlotFinished() {
            if (withContext(mainDispatcher) { player.isPlayingAd() } == true) {
                Timber.e("ZenvotorAdsLoader:: after ad but still in play ad state -> stop ad with index $currentGroupIndex!")

                skipAdMutex.withLock {
                    adState = adState.withSkippedAdGroup(currentGroupIndex)
                    eventListener.onAdPlaybackState(adState)
                    skippedList.add(currentGroupIndex to currentIndexInGroup)
                }
            }
        }

        override fun onAdSkipRequested() {
            coroutineScope.launch {
                skipAdMutex.withLock {
                    skippedList.add(currentGroupIndex to currentIndexInGroup)
                    adState = adState.withSkippedAd(currentGroupIndex, currentIndexInGroup)
                    eventListener.onAdPlaybackState(adState)
                    Timber.d("ZenvotorAdsLoader[${this@ZenvotorAdsLoader}]:: skipping ad with groupIndex: $currentGroupIndex indexInGroup: $currentIndexInGroup")
                }
            }
        }
    }

    inner class ZenvotorAdListener(private val eventListener: AdsLoader.EventListener) : AdListener {
        override fun onAdSlotStart(groupIndex: Int) {
            currentGroupIndex = groupIndex
            currentIndexInGroup = 0
            lastGroupDurations.clear()
        }

        override fun onAdStartedPlaying() {
        }

        override fun onAdStart(groupIndex: Int, indexInGroup: Int) {
            currentIndexInGroup = indexInGroup
        }

        override fun onAdSlotFinish(groupIndex: Int) {
        }

        override fun onAdFinish(groupIndex: Int, indexInGroup: Int) {
            Timber.d("ZenvotorAdsLoader[${this.hashCode()}]:: marked groupIndex: $groupIndex indexInGroup: $indexInGroup as played")

            coroutineScope.launch {
                skipAdMutex.withLock {
                    //If a skip has been explicitly called for groupIndex/indexInGroup
                    //then onAdFinish must not be fired twice!
                    if (!skippedList.contains(groupIndex to indexInGroup)) {
                        adState = adState.withPlayedAd(groupIndex, indexInGroup)
                        eventListener.onAdPlaybackState(adState)
                    }
                }
            }
        }
    }
}
