/*
 * Publishes frame rates reported by the player. Negative values are dropped, as are values that
 * arrive while an ad plays or when no content id can be found. Each accepted value goes out on
 * fpsFlow and is added, with its content id and arrival time, to a rolling window of at most 60
 * entries guarded by a mutex. The window's average then goes out on fps60Flow, and the values are
 * written to error reporting. Player state is read on mainDispatcher.
 */
package de.cyletra.vp2gen.core.player

import androidx.annotation.VisibleForTesting
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerConfigException
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.model.PlayerFPS
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PlayerFPSController(
    private val timeProvider: PlayerTimeProvider,
    private val coroutineScope: CoroutineScope,
    private val playerProvider: PlayerProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerFPSProvider, PlayerFPSListener {
    /**
     * replay = 1 lets a late collector get the most recent value at once.
     */
    private val fpsMutableFlow = MutableSharedFlow<Double>(replay = 1)
    override val fpsFlow: Flow<Double> = fpsMutableFlow

    private val fps60MutableFlow = MutableSharedFlow<Double>(replay = 1)
    override val fps60Flow: Flow<Double> = fps60MutableFlow

    /**
     * Makes the read-copy-emit of the window atomic, so concurrent launches cannot overwrite each
     * other's entries.
     */
    private val lastFpsMutex = Mutex()
    private val lastFpsMutableFlow = MutableStateFlow<List<PlayerFPS>>(ArrayList(60))
    override val lastFpsFlow: StateFlow<List<PlayerFPS>> = lastFpsMutableFlow

    /**
     * Returns null when there is no player, when an ad is playing, when any step of the chain is
     * null, or when the content tag is missing.
     */
    private suspend fun contentIdNullIfPlayingAd(): String? {
        val player = playerProvider.playerOrNull ?: return null
        return if (withContext(mainDispatcher) { player.isPlayingAd }) {
            null
        } else {
            try {
                withContext(mainDispatcher) { player.currentMediaItem }
                    ?.contentMediaTag()
                    ?.playlistItem
                    ?.videoConfig
                    ?.meta
                    ?.id
            } catch (e: PlayerConfigException.PlayerConfigMissingContentTagException) {
                null
            }
        }
    }

    // The first value always counts; later values count only if not negative.
    @VisibleForTesting
    fun fps60(fps: List<Double>): Double {
        if (fps.isEmpty()) return 0.0
        // Starts at 1 because reduce seeds the accumulator with the first element without passing
        // it through the lambda, so [30, -1, 60] gives 90 / 2 = 45.
        var count = 1
        val sum =
            fps.reduce { acc, value ->
                if (value < 0) {
                    acc
                } else {
                    count++
                    acc + value
                }
            }
        return sum / count
    }

    override fun onFPSChanged(fps: Double) {
        if (fps < 0) return
        coroutineScope.launch {
            // Taken before any suspension, so it records when the value arrived, not when it was
            // stored.
            val timestamp = timeProvider.currentTimeInMs
            // A null id discards the sample entirely, so ad frames reach none of the flows.
            val contentId = contentIdNullIfPlayingAd() ?: return@launch
            fpsMutableFlow.emit(fps)
            val newFps =
                lastFpsMutex.withLock {
                    val lastFps = lastFpsMutableFlow.value.toMutableList()
                    // Keeps the window at 60 entries: the 61st sample evicts the oldest.
                    if (lastFps.size >= 60) {
                        lastFps.removeAt(0)
                    }
                    lastFps.add(
                        PlayerFPS(
                            id = contentId,
                            timeMs = timestamp,
                            fps = fps,
                        ),
                    )
                    // Emitted inside the lock so published windows follow the order in which
                    // entries were appended.
                    lastFpsMutableFlow.emit(lastFps)
                    lastFps
                }
            // Uses the snapshot returned from the lock, so the average matches the window just
            // emitted.
            val fpsDoubles = newFps.map { it.fps }
            val fps60 = fps60(fpsDoubles)
            fps60MutableFlow.emit(fps60)
            errorReportingProvider.addToTab(
                "Player",
                "FPS",
                fpsDoubles.joinToString {
                    // Locale.US fixes the decimal point, so a value is written as 59.94 in every
                    // locale.
                    String.format(
                        Locale.US,
                        "%.2f",
                        it,
                    )
                },
                printInDebugLog = false,
            )
        }
    }
}
