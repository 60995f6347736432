/*
 * Runs one repeating coroutine that reads the player's state and passes it to a callback about
 * once per second. Starting a new loop cancels the previous one. The returned handle is the job's
 * hash code, so stopTickHandler cancels only the loop it matches and just logs a stale handle.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.core.FoundationPlayer
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerUnActiveLifecycleScopeException
import de.cyletra.vp2gen.model.meta.PlayerState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import timber.log.Timber

/**
 * This class is responsible for creating and stopping player tick handlers, which regularly check
 * for current player state in a defined interval. The handlers are coroutines controlled by
 * [coroutineScope].
 */
class PlayerTick(
    private val errorReportingProvider: PlayerErrorReportingProvider,
) : PlayerCoreContextAwareKoinComponent {

    private var tickHandler: Job? = null

    /**
     * Returns -1 without launching if the scope is already inactive; launchFunction decides how
     * the loop is launched.
     */
    fun startTickHandler(
        player: FoundationPlayer,
        onTick: suspend (PlayerState) -> Unit,
        coroutineScope: CoroutineScope,
        launchFunction: (suspend CoroutineScope.() -> Unit) -> Job,
    ): Int {
        // Cancel previous tick handler.
        tickHandler?.cancel(CancellationException("Recreate tickHandler."))
        return if (coroutineScope.isActive) {
            launchFunction {
                while (true) {
                    // isActive is checked before reading state and again before onTick, so a
                    // cancelled loop never delivers a late tick.
                    if (!isActive) break
                    try {
                        val playerState = player.playerState
                        if (isActive) onTick(playerState) else break
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        errorReportingProvider.report(t)
                    }
                    // The wait starts after onTick returns, so each period is one second plus the
                    // callback's own time.
                    delay(TICK_INTERVAL)
                }
            }.also { tickHandler = it }
                .hashCode()
        } else {
            errorReportingProvider.report(PlayerUnActiveLifecycleScopeException())
            return -1
        }
    }

    fun stopTickHandler(handle: Int) {
        val handler = tickHandler
        // A caller holding an older handle cannot cancel a handler started after theirs.
        if (handler != null && handler.hashCode() == handle) {
            handler.cancel(CancellationException("Stop tick handler."))
        } else {
            Timber.d(
                "Tried to stop tick, but no tick with handle $handle present. Probably it has" +
                    " been stopped already because another tick has been started.",
            )
        }
    }

    companion object {
        private const val TICK_INTERVAL = 1000L
    }
}
