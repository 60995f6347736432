/*
 * Turns ExoPlayer callbacks and periodic ticks into one mutable PlayerState snapshot and into
 * plugin events. onTick, propagateBeforeContentStart and onPlayerStateChanged each run
 * onPlayerStateUpdate. It copies the player's values into currentState, compares the source and
 * the state with the last seen values so that video, playback and end events fire only on a
 * change, then publishes the snapshot to the event manager. Ad flags and the ad id arrive through
 * separate update methods, which also push them to the content state controller. currentState is
 * shared by these paths and by coroutines launched on coroutineScope.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import de.cyletra.vp2gen.AdChanged
import de.cyletra.vp2gen.AdMetadataAvailable
import de.cyletra.vp2gen.AfterNonLinearAd
import de.cyletra.vp2gen.AfterVideoFinished
import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.BeforeNonLinearAdStart
import de.cyletra.vp2gen.ContentFinished
import de.cyletra.vp2gen.LoadingFinished
import de.cyletra.vp2gen.LoadingStarted
import de.cyletra.vp2gen.OnPlaybackStateChanged
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.PlayerStarted
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.VideoChanged
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class PlayerStateHandler(
    private var forwardingPlayer: CBCForwardingPlayer,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val immediateMainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) : Player.Listener, AnalyticsListener, PlayerCoreContextAwareKoinComponent {

    private val eventManager: PluginEventManager by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    /**
     * Resolved on first access, so PlayerCoreKoinContext must provide the controller before any
     * state or ad update runs.
     */
    private val stateController by lazy { PlayerCoreKoinContext.koin.get<PlayerContentStateController>() }

    /**
     * These three hold the last seen values for change detection. Because they start as null, the
     * first refresh always fires OnPlaybackStateChanged and the first non-null source fires
     * VideoChanged.
     */
    private var lastAdId: String? = null
    private var lastVideoUri: String? = null
    private var lastChangedPlayerState: PlayerState.State? = null

    /**
     * Also fires when the id goes from a value back to null, as happens when updateAdMetadata
     * receives null.
     */
    private fun checkAndFireAdChanged() {
        if (lastAdId != currentState.adId)
            eventManager.fireEvent(AdChanged, player)
        lastAdId = currentState.adId
    }

    /**
     * A change from PAUSED to PLAYING fires OnPlaybackStateChanged, then sets isPlaying to true
     * and fires PlayerStarted. BUFFERING, ENDED and the other states fire only the generic event
     * here.
     */
    private fun handlePlaybackStateChange() {
        if (lastChangedPlayerState != currentState.state) {
            // fire event and update state controller
            eventManager.fireEvent(OnPlaybackStateChanged(currentState), player)

            when (currentState.state) {
                PlayerState.State.PLAYING -> {
                    stateController.updateIsPlaying(true)
                    eventManager.fireEvent(PlayerStarted, player)
                }

                PlayerState.State.PAUSED -> {
                    stateController.updateIsPlaying(false)
                    eventManager.fireEvent(PlayerPaused, player)
                }

                else -> {
                    // ignored
                }
            }
        }

        // Fires once each time the state enters ENDED. ContentFinished is skipped while
        // currentState marks an ad as playing.
        if (currentState.state == PlayerState.State.ENDED && lastChangedPlayerState != PlayerState.State.ENDED) {
            eventManager.fireEvent(AfterVideoFinished, player)
            if (!isAdPlaying())
                eventManager.fireEvent(ContentFinished, player)
        }

        // Recorded only after both checks above, because both compare against the previous state.
        lastChangedPlayerState = currentState.state
    }

    private suspend fun handleVideoUriChange() {
        val videoUri = videoConfigProvider.getCurrentSource()
        if (videoUri != lastVideoUri) {
            eventManager.fireEvent(VideoChanged(forwardingPlayer.playerId), player)
            lastVideoUri = videoUri
        }
    }

    /**
     * The order matters. The refresh comes first so that the comparisons see fresh values, and the
     * publish comes last so that the event manager's playerState matches what the events just
     * described.
     */
    private suspend fun onPlayerStateUpdate() {
        refreshPlayerState()
        handleVideoUriChange()
        handlePlaybackStateChange()
        propagateStateChange()
    }

    private fun propagateStateChange() {
        eventManager.playerState = currentState
    }

    /**
     * IDLE maps to INITIALIZED. READY is split by playWhenReady into PLAYING or PAUSED.
     */
    private suspend fun refreshPlayerState() {
        withContext(immediateMainDispatcher) {
            when (forwardingPlayer.playbackState) {
                Player.STATE_IDLE -> currentState.state = PlayerState.State.INITIALIZED
                Player.STATE_READY -> {
                    currentState.state =
                        if (forwardingPlayer.playWhenReady)
                            PlayerState.State.PLAYING
                        else
                            PlayerState.State.PAUSED
                }
                Player.STATE_BUFFERING -> currentState.state = PlayerState.State.BUFFERING
                Player.STATE_ENDED -> currentState.state = PlayerState.State.ENDED
                else -> currentState.state = PlayerState.State.UNKNOWN
            }

            // updateIsAdPlaying launches its own coroutine, so isAdPlaying is set when that
            // coroutine runs and not inside this block.
            updateIsAdPlaying(forwardingPlayer.isPlayingAd)

            currentState.bufferingPercentage = forwardingPlayer.bufferedPercentage
            // Milliseconds are divided down to whole seconds and truncated, so 2500 ms becomes 2.
            currentState.secondsInBuffer = (forwardingPlayer.totalBufferedDuration / 1_000L).toInt()
            currentState.currentPosition = forwardingPlayer.currentPosition / 1_000L
            currentState.contentPosition = forwardingPlayer.contentPosition / 1_000L

            // a negative duration means it is unknown
            currentState.currentVideoDuration =
                if (forwardingPlayer.duration < 0) null else forwardingPlayer.duration / 1_000L
        }
    }
    
    /**
     * May be null. It is passed as it is to every fireEvent call that takes a player.
     */
    internal var player: CBCVideoPlayer? = null

    var currentState: PlayerState = PlayerState()
        private set

    val adId
        get() = currentState.adId

    fun isAdPlaying() = currentState.isAdPlaying

    fun isNonLinearAdPlaying() = currentState.isNonLinearAdPlaying

    /**
     * dwellTime counts ticks of content playback, not seconds. It is tested against the state from
     * the previous update, because the refresh runs afterwards.
     */
    suspend fun onTick() {
        if (!isAdPlaying() && currentState.state == PlayerState.State.PLAYING)
            currentState.dwellTime++

        onPlayerStateUpdate()
    }

    /**
     * The refresh runs first so that listeners of BeforeContentStart see the current state.
     */
    suspend fun propagateBeforeContentStart() {
        onPlayerStateUpdate()
        eventManager.fireEvent(BeforeContentStart, player)
    }

    /**
     * adId is stored and AdChanged is checked at once. AdMetadataAvailable is launched on
     * mainDispatcher and only fires when the metadata is non-null. Ad group and index fall back to
     * C.INDEX_UNSET when player or its forwardingPlayer is null.
     */
    fun updateAdMetadata(adMetadata: AdMetadata?) {
        currentState.adId = adMetadata?.id

        // refresh current state and check for ad change
        propagateStateChange()
        checkAndFireAdChanged()

        // propagate ad metadata
        if (adMetadata != null)
            coroutineScope.launch(mainDispatcher) {
                val adGroup = player?.forwardingPlayer?.currentAdGroupIndex ?: C.INDEX_UNSET
                val adIndex = player?.forwardingPlayer?.currentAdIndexInAdGroup ?: C.INDEX_UNSET
                eventManager.fireEvent(
                    AdMetadataAvailable(adGroup, adIndex, adMetadata),
                    player
                )
            }
    }

    /**
     * Runs on coroutineScope's own dispatcher. The controller is updated before currentState, and
     * the snapshot is then published again.
     */
    fun updateIsAdPlaying(isAdPlaying: Boolean) {
        coroutineScope.launch {
            stateController.updateIsAdPlaying(isAdPlaying)
            currentState.isAdPlaying = isAdPlaying
            propagateStateChange()
        }
    }

    /**
     * The controller always receives the value, but the events fire only when the flag flips:
     * false to true fires BeforeNonLinearAdStart, and true to false fires AfterNonLinearAd.
     */
    fun updateIsNonLinearAdPlaying(isNonLinearAdPlaying: Boolean) {
        coroutineScope.launch {
            stateController.updateIsNonLinearAdPlaying(isNonLinearAdPlaying)
            if (currentState.isNonLinearAdPlaying == isNonLinearAdPlaying)
                return@launch

            currentState.isNonLinearAdPlaying = isNonLinearAdPlaying
            if (isNonLinearAdPlaying)
                eventManager.fireEvent(BeforeNonLinearAdStart, player)
            else
                eventManager.fireEvent(AfterNonLinearAd, player)
            propagateStateChange()
        }
    }

    /**
     * Any state other than BUFFERING reports LoadingFinished, so it also fires, for example, on
     * READY or ENDED with no earlier LoadingStarted. These two events are fired without a player.
     * The full state update then runs in a launched coroutine, after this callback returns.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                stateController.updateIsBuffering(true)
                eventManager.fireEvent(LoadingStarted)
            }

            else -> {
                stateController.updateIsBuffering(false)
                eventManager.fireEvent(LoadingFinished)
            }
        }

        coroutineScope.launch { onPlayerStateUpdate() }
    }

}
