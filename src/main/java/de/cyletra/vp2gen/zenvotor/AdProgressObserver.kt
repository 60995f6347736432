/*
 * Watches a Player for ad playback by polling every second and on playback-state or track changes,
 * and turns changes into ad-slot and single-ad lifecycle events. Each update reads the player on
 * the main dispatcher, then runs five checks in a fixed order: ad finish, slot finish, slot start,
 * ad start, ad started playing. Each check fires a PluginEventManager event and notifies the
 * registered AdListeners. The flags and indices record what has already been reported, and a mutex
 * keeps updates from interleaving. Nothing is reported until startObserve is called, and release
 * stops polling and detaches from the player.
 */
package de.cyletra.vp2gen.zenvotor

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks

import de.cyletra.vp2gen.AdLoadFailed
import de.cyletra.vp2gen.AfterAd
import de.cyletra.vp2gen.AfterAdSlot
import de.cyletra.vp2gen.BeforeAdSlotStart
import de.cyletra.vp2gen.BeforeAdStart
import de.cyletra.vp2gen.OnAdStarted
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.zenvotor.model.AdTypeProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

class AdProgressObserver(
  private val player: Player,
  private val coroutineScope: CoroutineScope,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
  private val eventManager: PluginEventManager,
  private val adTypeProvider: AdTypeProvider = AdTypeProvider(mainDispatcher)
) : Player.Listener {

  /**
   * Listeners are notified in registration order; the same listener added twice is notified twice,
   * and remove drops only one occurrence.
   */
  private val adListeners = mutableListOf<AdListener>()
  /**
   * Serializes updateAdState between the polling loop and the coroutines launched from player
   * callbacks, so each flag check and its update happen as one step.
   */
  private val mutex = Mutex()

  /**
   * When true we have started an adslot but not closed it yet.
   * This variable is used together with [currentlyPlayingAd]
   * to detect changes.
   */
  private var currentlyPlayingAdSlot: Boolean = false

  /**
   * While one adslot playing we need to
   * detect when an ad inside an adslot starts or finishes.
   */
  private var currentlyPlayingAd: Boolean = false

  /**
   * Is true if the current ad has started playing
   */
  private var currentlyStartedPlayingAd: Boolean = false

  /**
   * Is set while the observing is active
   */
  private var observeJob: Job? = null

  /**
   * The last adgroup index we have detect ads for.
   */
  private var currentAdGroupIndex = 0

  /**
   * Last ad in ad group index we have detect ads for.
   */
  private var currentIndexInAdGroup = 0

  init {
    // The listener is attached at construction, but the callbacks only trigger an update once
    // startObserve has created an active observeJob.
    player.addListener(this)
  }

  private fun checkAndReportAdFinish(
    adGroupIndex: Int,
    indexInAdGroup: Int,
    isAdPlaying: Boolean,
    isPlaying: Boolean
  ) {
    // Example: the last reported ad is group 0, index 1, and the player now reports group 0, index
    // 2. The finish of 0/1 is reported here, the slot stays open, and checkAndReportAdStart then
    // reports 0/2 in the same update.
    val hasAdGroupIndexChanged = adGroupIndex != currentAdGroupIndex || indexInAdGroup != currentIndexInAdGroup
    // The ad also ends once the player is playing content; AfterAd and the listeners get the
    // stored indices, not the new ones.
    val hasIsPlayingAdChanged = isAdPlaying.not() && isPlaying

    if (currentlyPlayingAd && (hasAdGroupIndexChanged || hasIsPlayingAdChanged)) {
      val group = currentAdGroupIndex
      val index = currentIndexInAdGroup
      Timber.d("AdProgressObserver::onAdFinish ( groupIndex: $group, indexInAdGroup $index )")
      currentlyPlayingAd = false
      currentlyStartedPlayingAd = false
      eventManager.fireEvent(AfterAd(currentAdGroupIndex, currentIndexInAdGroup))
      adListeners.forEach {
        it.onAdFinish(currentAdGroupIndex, currentIndexInAdGroup)
      }
    }
  }

  private fun checkAndReportAdSlotFinish(
    isAdPlaying: Boolean
  ) {
    // Runs after the ad-finish check, so AfterAd always comes before AfterAdSlot when an ad and
    // its slot end in the same update.
    if (currentlyPlayingAdSlot && !isAdPlaying) {
      Timber.d("AdProgressObserver::onAdSlotFinish")
      currentlyPlayingAdSlot = false
      eventManager.fireEvent(AfterAdSlot(currentAdGroupIndex))
      adListeners.forEach {
        it.onAdSlotFinish(currentAdGroupIndex)
      }
    }
  }

  private suspend fun checkAndReportAdSlotStart(isAdPlaying: Boolean, adGroupIndex: Int) {
    // The slot opens only on the first update that sees an ad; later updates in the same group
    // change nothing here.
    if (isAdPlaying && !currentlyPlayingAdSlot) {
      currentlyPlayingAdSlot = true
      currentAdGroupIndex = adGroupIndex
      Timber.d("AdProgressObserver::onAdSlotStart groupIndex: $adGroupIndex")
      eventManager.fireEvent(
        BeforeAdSlotStart(
          adSlotIndex = currentAdGroupIndex,
          adType = adTypeProvider.getAdType(player)
        )
      )
      adListeners.forEach {
        it.onAdSlotStart(currentAdGroupIndex)
      }
    }
  }

  private suspend fun checkAndReportAdStart(isAdPlaying: Boolean, indexInAdGroup: Int) {
    // Needs an open slot, which checkAndReportAdSlotStart may have set earlier in the same update,
    // so a new slot reports its first ad at once.
    if (isAdPlaying && currentlyPlayingAdSlot && !currentlyPlayingAd) {
      currentlyPlayingAd = true
      currentIndexInAdGroup = indexInAdGroup
      val group = currentAdGroupIndex
      val index = currentIndexInAdGroup
      Timber.d("AdProgressObserver::onAdStart groupIndex: $group, indexInAdGroup $index )")
      eventManager.fireEvent(
        BeforeAdStart(
          adSlotIndex = currentAdGroupIndex,
          adIndex = currentIndexInAdGroup,
          adType = adTypeProvider.getAdType(player)
        )
      )
      adListeners.forEach {
        it.onAdStart(
          currentAdGroupIndex, currentIndexInAdGroup
        )
      }
    }
  }

  private suspend fun checkAndReportAdStartedPlaying(isPlaying: Boolean, isAdPlaying: Boolean) {
    // Fires once per ad and only when the player is actually playing, so a buffering or paused ad
    // gets BeforeAdStart first and OnAdStarted on a later update.
    if (isPlaying && isAdPlaying && currentlyPlayingAd && !currentlyStartedPlayingAd) {
      Timber.d("AdProgressObserver::onAdStartedPlaying")
      currentlyStartedPlayingAd = true
      eventManager.fireEvent(
        OnAdStarted(
          adSlotIndex = currentAdGroupIndex,
          adIndex = currentIndexInAdGroup,
          adType = adTypeProvider.getAdType(player)
        )
      )
      adListeners.forEach {
        it.onAdStartedPlaying()
      }
    }
  }

  /**
   * Starts a coroutine that periodically checks the ad progress.
   */
  private fun startObserverProgress(): Job {
    // Runs an update at once and then every 1000 ms until the job or its scope is cancelled.
    return coroutineScope.launch {
      while (isActive) {
        updateAdState()
        delay(1000)
      }
    }
  }

  private suspend fun updateAdState() {
    mutex.withLock {
      var isPlaying = false
      var isAdPlaying = false
      var indexInAdGroup = 0
      // Placeholders, overwritten inside the main-thread block before any check reads them.
      var adGroupIndex = 0
      // Player state must be read on the main thread
      withContext(mainDispatcher) {
        isPlaying = player.isPlaying
        adGroupIndex = player.currentAdGroupIndex
        // Player reports a negative ad group index while content plays, so any index of zero or
        // more counts as ad playback.
        isAdPlaying = adGroupIndex >= 0
        indexInAdGroup = player.currentAdIndexInAdGroup
      }
      checkAndReportAdFinish(
        adGroupIndex = adGroupIndex,
        indexInAdGroup = indexInAdGroup,
        isAdPlaying = isAdPlaying,
        isPlaying = isPlaying
      )
      checkAndReportAdSlotFinish(
        isAdPlaying = isAdPlaying
      )
      checkAndReportAdSlotStart(
        isAdPlaying = isAdPlaying, adGroupIndex = adGroupIndex
      )
      checkAndReportAdStart(
        isAdPlaying = isAdPlaying, indexInAdGroup = indexInAdGroup
      )
      checkAndReportAdStartedPlaying(
        isPlaying = isPlaying, isAdPlaying = isAdPlaying
      )
    }
  }

  fun onAdLoadError() {
    // Fires the event directly and leaves the tracked slot and ad state as it is.
    eventManager.fireEvent(AdLoadFailed)
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    super.onPlaybackStateChanged(playbackState)
    // Launched because updateAdState suspends; the update is skipped until polling has started or
    // after it has been cancelled.
    coroutineScope.launch {
      if (observeJob?.isActive == true) {
        updateAdState()
      }
    }
  }

  override fun onTracksChanged(tracks: Tracks) {
    super.onTracksChanged(tracks)
    coroutineScope.launch {
      if (observeJob?.isActive == true) {
        updateAdState()
      }
    }
  }

  fun registerAdListener(listener: AdListener) {
    adListeners.add(listener)
  }

  fun release() {
    // observeJob stays non-null after cancel, so a later startObserve call does not start polling
    // again.
    observeJob?.cancel()
    coroutineScope.launch(mainDispatcher) {
      // The listener is removed on the main dispatcher, the same thread the player state is read
      // on.
      player.removeListener(this@AdProgressObserver)
    }
  }

  fun removeAdListener(listener: AdListener) {
    adListeners.remove(listener)
  }

  fun startObserve() {
    // Guards against starting a second polling loop when startObserve is called more than once.
    if (observeJob == null) {
      observeJob = startObserverProgress()
    }
  }
}
