/*
 * Keeps a mutex-guarded set of plugin registrations and dispatches fired events to them. schedule
 * checks the requested events against the plugin's allowed list, then adds an ExecutionParameters
 * record from a coroutine on the IO dispatcher. fireEvent launches on the main dispatcher and
 * walks a snapshot of the set. It skips plugins named in the remote config's disabled list,
 * registrations not listening for the event's class, and those whose conditions fail for
 * playerState. Asynchronous plugins then run in their own IO coroutine and all others inline, and
 * non-durable registrations are disabled afterwards; resetPlugins resets plugins and re-enables
 * every registration.
 */
package de.cyletra.vp2gen

import androidx.annotation.VisibleForTesting

import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.core.player.CBCVideoPlayer
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.AsynchronousPlugin
import de.cyletra.vp2gen.plugin.base.ExecutionParameters
import de.cyletra.vp2gen.plugin.base.Plugin
import de.cyletra.vp2gen.plugin.base.ResettablePlugin
import de.cyletra.vp2gen.plugin.base.SynchronousPlugin

import java.util.concurrent.CancellationException

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.component.inject

import timber.log.Timber

class PluginEventManager(
    private val coroutineScope: CoroutineScope,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerCoreContextAwareKoinComponent, PlayerPluginApi {
    /**
     * Passed to conditionsMet on every dispatch; it stays null until a caller assigns it.
     */
    var playerState: PlayerState? = null

    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    @VisibleForTesting
    internal val registeredPlugins: MutableSet<ExecutionParameters> = mutableSetOf()

    private val listMutex: Mutex = Mutex()

    private suspend fun add(executionParameters: ExecutionParameters) {
        try {
            listMutex.withLock {
                registeredPlugins.add(executionParameters)
            }
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the launching coroutine still stops, rather than being
            // recorded as a breadcrumb.
            throw cancellationException
        } catch (throwable: Throwable) {
            errorReportingProvider.leaveBreadcrumb(
                throwable.message ?: "unable to advertisement plugin ${executionParameters.plugin}",
            )
        }
    }

    private fun executeAsynchronous(
        executionParameters: ExecutionParameters,
        event: Event,
        cbcVideoPlayer: CBCVideoPlayer?,
    ) {
        // Fire-and-forget: a failure inside this coroutine goes to the scope's handling, not to
        // the try block in fireEvent.
        coroutineScope.launch(ioDispatcher) {
            logExecution(event = event, executionParameters = executionParameters)
            executionParameters.plugin.internalExecute(
                cbcVideoPlayer,
                event,
                executionParameters.reasons,
            )
        }
    }

    /**
     * Runs in the caller's coroutine, so fireEvent waits for the plugin before moving to the next
     * one, and exceptions reach its catch.
     */
    private suspend fun executeSynchronous(
        executionParameters: ExecutionParameters,
        event: Event,
        cbcVideoPlayer: CBCVideoPlayer?,
    ) {
        logExecution(event = event, executionParameters = executionParameters)
        executionParameters.plugin.internalExecute(
            cbcVideoPlayer,
            event,
            executionParameters.reasons,
        )
    }

    suspend fun getPlugins(clazz: KClass<out Plugin>): List<Plugin> {
        // Matches on the runtime class, so passing Plugin::class returns every registered plugin,
        // and a plugin scheduled twice appears twice.
        return getPluginExecutionDetailsCopy()
            .filter { it.plugin::class.isSubclassOf(clazz) }
            .map { it.plugin }
    }

    private suspend fun getPluginExecutionDetailsCopy(): Set<ExecutionParameters> {
        return try {
            // Iterating a copy outside the lock lets plugins call remove or schedule while
            // running, since a kotlinx Mutex is not reentrant.
            listMutex.withLock { registeredPlugins.toSet() }
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // On failure the caller sees no registrations, so a fired event reaches no plugin.
            emptySet()
        }
    }

    private suspend fun logExecution(
        event: Event,
        executionParameters: ExecutionParameters,
    ) {
        withContext(ioDispatcher) {
            // The flag is a compile-time constant, but the dispatcher switch still happens on
            // every execution.
            if (LOGGING_ENABLED) {
                Timber.d("${event.javaClass.simpleName} -> ${executionParameters.plugin.javaClass.simpleName}")
            }
        }
    }

    /**
     * The returned Job lets callers join or cancel the dispatch; the remote config is read again
     * for each registration.
     */
    fun fireEvent(event: Event, cbcVideoPlayer: CBCVideoPlayer? = null): Job {
        return coroutineScope.launch(mainDispatcher) {
            getPluginExecutionDetailsCopy().forEach { executionParameters ->
                if (remoteConfigProvider.getRemoteConfig().plugins.disabled.contains(executionParameters.plugin.name)) {
                    return@forEach
                }
                // An exact class lookup: a registration for a base event type does not receive its
                // subclasses.
                if (executionParameters.events.contains(event::class)) {
                    if (!executionParameters.conditionsMet(playerState)) {
                        return@forEach
                    }

                    try {
                        when (executionParameters.plugin) {
                            is AsynchronousPlugin -> executeAsynchronous(
                                executionParameters,
                                event,
                                cbcVideoPlayer,
                            )

                            is SynchronousPlugin -> executeSynchronous(
                                executionParameters,
                                event,
                                cbcVideoPlayer,
                            )

                            else -> {
                                // Plugins that are neither asynchronous nor synchronous are run
                                // the synchronous way.
                                executeSynchronous(
                                    executionParameters,
                                    event,
                                    cbcVideoPlayer,
                                )
                            }
                        }
                    } catch (cancellationException: CancellationException) {
                        throw cancellationException
                    } catch (throwable: Throwable) {
                        errorReportingProvider.report(
                            throwable,
                            "Execution of ${executionParameters.plugin} gone wrong...",
                        )
                    }
                    // Reached even after a reported failure, and for asynchronous plugins right
                    // after launch, before their work finishes.
                    if (!executionParameters.durable) {
                        executionParameters.disable()
                    }
                }
            }
        }
    }

    override suspend fun remove(plugin: Plugin) {
        try {
            listMutex.withLock {
                // Compares with ==, so every registration of that plugin is dropped at once.
                registeredPlugins.removeAll {
                    it.plugin == plugin
                }
            }
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            errorReportingProvider.leaveBreadcrumb(
                throwable.message ?: "unable to remove plugin $plugin",
            )
        }
    }

    internal suspend fun resetPlugins() {
        val pluginExecutionDetails = getPluginExecutionDetailsCopy()

        pluginExecutionDetails
            .map { it.plugin }
            .filterIsInstance<ResettablePlugin>()
            .forEach {
                // Failures are reported one by one so the remaining plugins are still reset.
                try {
                    it.reset()
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    errorReportingProvider.report(throwable)
                }
            }

        // Re-enabling happens only after all resets, including registrations whose plugin is not
        // resettable.
        pluginExecutionDetails.forEach {
            it.enable()
        }
    }

    override fun schedule(
        plugin: Plugin,
        events: Set<KClass<out Event>>,
        reasons: List<Any>,
        conditions: List<AbstractCondition>,
        durable: Boolean,
    ) {
        // A null allowedEvents means no restriction; otherwise an IllegalArgumentException is
        // thrown to the caller before anything is queued.
        plugin.allowedEvents?.let { allowedEvents ->
            events.forEach { event ->
                require(allowedEvents.contains(event)) {
                    "Event type ${event.simpleName} not allowed for ${plugin.name}"
                }
            }
        }

        // The registration becomes visible only once this coroutine takes the lock, so an event
        // fired immediately afterwards may miss the plugin.
        coroutineScope.launch(ioDispatcher) {
            add(
                ExecutionParameters(
                    plugin,
                    events,
                    reasons,
                    conditions,
                    durable,
                ),
            )
        }
    }

    /**
     * Terminate all the registered plugins
     */
    suspend fun terminate() {
        getPluginExecutionDetailsCopy().forEach { executionParameters ->
            executionParameters.plugin.terminate()
        }
        // The set is cleared only after every plugin's terminate has returned.
        listMutex.withLock {
            registeredPlugins.clear()
        }
    }

    companion object {
        private const val LOGGING_ENABLED = false
    }
}
