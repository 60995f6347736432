package de.cyletra.vp2gen.plugin.base

import androidx.annotation.VisibleForTesting
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.core.VideoPlayer
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Mutex
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Base class for all player plugins.
 */
abstract class Plugin : PlayerCoreContextAwareKoinComponent {

    /**
     * The name of the plugin for logging.
     */
    abstract val name: String

    /**
     * The set of allowed [Event]s.
     */
    open val allowedEvents: Set<KClass<out Event>>? = null

    /**
     * Lazy injected [PlayerTimeProvider]. Used for calculating the execution throttling of plugins.
     */
    private val timeProvider by inject<PlayerTimeProvider>()

    /**
     * Lazy injected [PlayerErrorReportingProvider] to report errors.
     */
    private val errorReportingProvider by inject<PlayerErrorReportingProvider>()

    /**
     * Holds each distinct failure so it is reported only once. It is only touched while the
     * execute mutex is held, and it is never cleared.
     */
    private val caughtThrowables: MutableCollection<Throwable> = mutableListOf()

    /**
     * Timestamp (in ms) of the last execution of this plugin.
     */
    @VisibleForTesting
    internal var lastExecutionTimestampMs: Long = 0

    /**
     * Time that should be between to executions.
     * E.g. 500ms would mean that a second execution is ignored if it happens within less than 500ms
     * to the last execution. Default 0ms means there is no execution throttling (0ms diff to last execution).
     */
    @VisibleForTesting
    internal var throttleTimeBetweenExecutionsMs: Long = 0

    /**
     * Mutex to make sure that the executions with [onExecute] run one after another and keep an order.
     */
    private val internalExecuteMutex: Mutex = Mutex()

    /**
     * Executes this plugin. The execution trigger is given by the [event] parameter of type [Event].
     * Depending on the given [Event] also other required parameters are
     * provided by the player in the [reasons].
     *
     * Execution can be throttled by setting a value for [throttleTimeBetweenExecutionsMs]. If executions are throttled,
     * this returns false.
     *
     * @param player The current [VideoPlayer] instance.
     * @param event The [Event] that triggers this execution.
     * @param reasons A list of data objects that is the reason to execute that plugin.
     *                The complexity of this parameter depends on the given [Event].
     *
     * @return `false` if the execution was throttled. Otherwise, always returns `true`.
     */
    internal suspend fun internalExecute(player: VideoPlayer?, event: Event, reasons: List<Any>): Boolean {
        // Serializes executions so the throttle check and the timestamp update act as one step.
        // The mutex is not reentrant, so an onExecute that calls back into this method on the same
        // plugin would suspend forever.
        with(internalExecuteMutex) {
            lock()

            try {
                if (!isThrottled()) {
                    // Stamped before running, so throttling counts from the start of an execution,
                    // and a failed execution still counts.
                    lastExecutionTimestampMs = timeProvider.currentTimeInMs

                    // The deprecated overload forwards to the two-argument one unless a subclass
                    // overrides it.
                    if (player !== null) {
                        onExecute(player, event, reasons)
                    } else {
                        onExecute(event, reasons)
                    }
                    return true
                }

                Timber.w("Skipping ${this@Plugin} because it is throttled...")
                return false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Failures match on class plus message. The first one is reported and later
                // matches are only logged.
                val exists = caughtThrowables.any { it.message == e.message && it::class == e::class }
                if (exists) {
                    Timber.e(e)
                } else {
                    caughtThrowables.add(e)
                    errorReportingProvider.report(e, "Execution of ${this@Plugin} gone wrong...")
                }
                // A failed execution was not throttled, so it still returns true.
                return true
            } finally {
                unlock()
            }
        }
    }

    /**
     * Indicates whether this plugin is throttled or not.
     * If the plugin has been executed before, the limit is calculated against the `lastExecutionTimestampMs`.
     * The execution is throttled, if the current timestamp is less than the
     * `lastExecutionTimestampMs` + `throttleTimeBetweenExecutionsMs`.
     */
    @VisibleForTesting
    internal fun isThrottled(): Boolean {
        // A timestamp of 0 means the plugin has never run.
        if (lastExecutionTimestampMs == 0L) {
            return false
        }

        // With a last run at 1000 and a throttle of 500, a run at 1400 is throttled, while a run
        // at 1500 goes ahead.
        return (lastExecutionTimestampMs + throttleTimeBetweenExecutionsMs) > timeProvider.currentTimeInMs
    }

    /**
     * Allows to set the execution throttling time for this plugin.
     *
     * @param throttleTimeBetweenExecutionsMs The minimum time between two executions.
     */
    fun setExecutionThrottling(throttleTimeBetweenExecutionsMs: Long) {
        this.throttleTimeBetweenExecutionsMs = throttleTimeBetweenExecutionsMs
    }

    abstract suspend fun onExecute(event: Event, reasons: List<Any>)

    @Deprecated("Use onExecute(event, reasons) instead")
    open suspend fun onExecute(player: VideoPlayer, event: Event, reasons: List<Any>)
        = onExecute(event, reasons)

    /**
     * Terminates the plugin that it can no longer be used for any further execution.
     */
    open suspend fun terminate() {
        // Per default, no implementation here
    }
}
