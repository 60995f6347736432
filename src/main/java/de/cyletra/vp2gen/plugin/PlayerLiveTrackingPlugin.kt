/*
 * Sends live start, stop and heartbeat tracking calls for FAST, live-event and live-stream
 * playback to an endpoint taken from remote config. register creates one instance and schedules it
 * with the event manager three times: Tick for start and heartbeat, both gated on content playing
 * without buffering, and PlayerStopped for stop. Each onExecute call launches its own coroutine,
 * which resolves the video config, the per-type videoview settings and an event id, then acts on
 * one reason. The heartbeat fields are shared by heartbeat, stop and reset, and are only changed
 * under heartbeatMutex.
 */
package de.cyletra.vp2gen.plugin

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Buffering
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Not
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.plugin.base.Plugin
import de.cyletra.vp2gen.plugin.base.ResettablePlugin
import de.cyletra.vp2gen.tracking.model.PlayerLiveTrackingNetworkDataSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.inject

/**
 * [PlayerLiveTrackingPlugin] is responsible for tracking the start, stop and heart beat of live events
 *
 * @param coroutineScope - Coroutine scope used for executing this Plugin
 * @param defaultDispatcher - Coroutine dispatcher used for executing this Plugin
 */
public class PlayerLiveTrackingPlugin(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val coroutineScope: CoroutineScope
) : Plugin(), PlayerCoreContextAwareKoinComponent, ResettablePlugin {

    /**
     * onExecute checks these in the order start, stop, heartbeat, so a reason list holding several
     * of them only acts on the first match.
     */
    public enum class Reasons {
        LIVE_START,
        LIVE_STOP,
        LIVE_HEART_BEAT
    }

    /**
     * Time in seconds of the last successful heartbeat, or of the first heartbeat tick. While
     * null, the next heartbeat tick only records a baseline and posts nothing.
     */
    private var lastHeartBeat: Long? = null
    /**
     * Seconds of overtime, raised by one beat interval for each failed heartbeat post and cleared
     * after a successful one.
     */
    private var pauseTime = 0L
    /**
     * Needed because every onExecute launches a separate coroutine on the Default dispatcher, so
     * heartbeat ticks, stop and reset may touch the fields concurrently.
     */
    private val heartbeatMutex = Mutex()

    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()
    private val trackingNetworkDataSource: PlayerLiveTrackingNetworkDataSource by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val playerTimeProvider: PlayerTimeProvider by inject()
    private val eventManager: PluginEventManager by inject()

    override val name: String = "PlayerLiveTrackingPlugin"

    /**
     * Returns as soon as the coroutine is launched, so network work and its failures never reach
     * the event manager.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        coroutineScope.launch(defaultDispatcher) {
            try {
                val videoConfig = videoConfigProvider.getVideoConfig() ?: return@launch
                val videoview = when (videoConfig.type) {
                    StreamType.FAST -> remoteConfigProvider.getRemoteConfig().fastChannel.videoview
                    StreamType.LIVE_EVENT -> remoteConfigProvider.getRemoteConfig().liveevent.videoview
                    StreamType.LIVE_STREAM -> remoteConfigProvider.getRemoteConfig().livestream.videoview
                    // The when has no else branch, so a new StreamType fails to compile until it
                    // is sorted into tracked or untracked here.
                    StreamType.VOD, StreamType.AUDIO, StreamType.PODCAST, StreamType.AUDIOBOOK, StreamType.RADIO, StreamType.TTS, StreamType.AD_ONLY -> return@launch
                }
                if (!videoview.enable) return@launch
                // FAST and LIVE_EVENT are keyed by meta.id and LIVE_STREAM by meta.station. A null
                // key ends the run without tracking.
                val eventId = when (videoConfig.type) {
                    StreamType.FAST, StreamType.LIVE_EVENT -> videoConfig.meta.id
                    StreamType.LIVE_STREAM -> videoConfig.meta.station
                    else -> return@launch
                } ?: return@launch

                when {
                    reasons.contains(Reasons.LIVE_START) -> {
                        trackingNetworkDataSource.postLiveStart(videoview.url.endpoint, eventId)
                    }

                    reasons.contains(Reasons.LIVE_STOP) -> {
                        // Dropping the baseline means the first heartbeat after a later start only
                        // records time again instead of posting a span that includes the stopped
                        // period.
                        heartbeatMutex.withLock { lastHeartBeat = null }
                        trackingNetworkDataSource.postLiveStop(videoview.url.endpoint, eventId)
                    }

                    reasons.contains(Reasons.LIVE_HEART_BEAT) -> heartbeatMutex.withLock {
                        // A beat interval of zero or less turns heartbeats off while start and
                        // stop still post.
                        if (videoview.beatInterval <= 0) return@launch
                        val currentTime = playerTimeProvider.currentTimeInSeconds
                        val timeSpan = currentTime - (lastHeartBeat ?: 0L)
                        if (lastHeartBeat == null) {
                            lastHeartBeat = currentTime
                            return@launch
                        }

                        // If pause time > 0 we are in an overtime situation
                        // (The initial posting failed so we are adding the heart beat to
                        // the next valid heart beat and increase the timespan sent).
                        // Only post a new heart beat if we are over the heart beat interval
                        // including the overtime
                        if (timeSpan - pauseTime < videoview.beatInterval) return@launch
                        // Example with interval 60 and baseline 1000: at 1060 the span is 60 and
                        // pauseTime is 0, so it posts 60. If that fails, pauseTime becomes 60 and
                        // the baseline stays, so the next post waits until 1120 and sends span
                        // 120.
                        try {
                            trackingNetworkDataSource.postLiveHeartbeat(videoview.url.endpoint, eventId, timeSpan)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown before the generic catch, so it never
                            // counts as overtime.
                            throw e
                        } catch (e: Throwable) {
                            // Count the overtime
                            // If the overtime reaches the heart beat interval we will post a new
                            // heart beat and reset the overtime.
                            pauseTime += videoview.beatInterval
                            // Rethrown so the outer handler reports it. The baseline is not
                            // advanced, so the failed span carries into the next attempt.
                            throw e
                        }
                        // Only a successful post moves the baseline forward and clears the
                        // overtime.
                        lastHeartBeat = currentTime
                        pauseTime = 0
                    }
                }
            } catch (cancellation: CancellationException) {
                // Kept separate so cancelling the scope stops the coroutine instead of being
                // reported as a tracking error.
                throw cancellation
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }
    }

    /**
     * Takes the same lock as the heartbeat path, so it cannot interleave with a heartbeat update
     * in progress.
     */
    override suspend fun reset() {
        heartbeatMutex.withLock {
            lastHeartBeat = null
            pauseTime = 0L
        }
    }

    private fun onError(t: Throwable) {
        errorReportingProvider.report(t, "PlayerLiveEventTrackingPlugin")
    }

    public companion object {
        /**
         * Register the [PlayerLiveTrackingPlugin] with the given [coroutineScope].
         * @param coroutineScope - Scope the player is running in
         */
        public fun register(coroutineScope: PlayerCoroutineScope) {
            // Uses the default dispatcher, Dispatchers.Default.
            val plugin = PlayerLiveTrackingPlugin(coroutineScope = coroutineScope)

            plugin.eventManager.schedule(
                plugin = plugin,
                events = setOf(Tick::class),
                reasons = listOf(Reasons.LIVE_START),
                conditions = listOf(Content(), Playing(), Not(Buffering())),
                durable = true
            )
            plugin.eventManager.schedule(
                plugin = plugin,
                events = setOf(PlayerStopped::class),
                reasons = listOf(Reasons.LIVE_STOP),
                durable = true
            )
            // Uses the same events and conditions as the start schedule but is not marked durable.
            plugin.eventManager.schedule(
                plugin = plugin,
                events = setOf(Tick::class),
                reasons = listOf(Reasons.LIVE_HEART_BEAT),
                conditions = listOf(Content(), Playing(), Not(Buffering()))
            )
        }
    }
}
