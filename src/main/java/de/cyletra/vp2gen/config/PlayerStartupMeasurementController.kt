/*
 * Records named startup timings in a mutex-guarded map and logs how long they took. onPrepare
 * clears the map, keeping only the initial smart client connect entry, and then starts the prepare
 * timing. onPrepareComplete ends that timing and registers the plugin for ad-start and
 * before-content-start events; onExecute then logs the time until playing, measured from the start
 * of prepare. start and end change the map in coroutines launched on the given scope, so they
 * return before the map is updated. Log lines go to error-reporting breadcrumbs once the player
 * config is available, and to Timber before that.
 */
package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.OnAdStarted
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.model.PlayerStartupMeasurement
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerConfigNotInitializedException
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class PlayerStartupMeasurementController(
    private val timeProvider: PlayerTimeProvider,
    private val pluginEventManager: PluginEventManager,
    private val coroutineScope: CoroutineScope,
    private val playerConfigProvider: PlayerConfigProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
) : Plugin(), PlayerStartupMeasurementProvider {

    /**
     * These hold the first ad start and the content start since the last reset; whichever is set
     * first decides which event logs the time until playing.
     */
    private var adStartedMs: Long? = null
    private var beforeContentStartMs: Long? = null

    private val measurementsMutex = Mutex()
    /**
     * Entries are keyed by measurement name, so calling start again with the same name replaces
     * the earlier entry.
     */
    private var measurements: HashMap<String, PlayerStartupMeasurement> = hashMapOf()

    private fun log(message: String) {
        // Launched so that non-suspending callers can log. The config lookup only checks that the
        // config is ready; its result is unused.
        coroutineScope.launch {
            try {
                // Breadcrumbs need an initialized player config; otherwise fall back to Timber.
                playerConfigProvider.getPlayerConfig()
                errorReportingProvider.leaveBreadcrumb("PlayerStartupMeasurementController::$message")
            } catch (e: PlayerConfigNotInitializedException) {
                Timber.d("PlayerStartupMeasurementController::$message")
            }
        }
    }

    suspend fun onPrepare() {
        // reset finishes before start is called, so clearing the map cannot remove the new prepare
        // entry.
        reset()
        start("PlayerPlayoutConfigurator.prepare")
    }

    fun onPrepareComplete() {
        end("PlayerPlayoutConfigurator.prepare")

        // Registers this plugin for the two event types that onExecute handles.
        pluginEventManager.schedule(
            plugin = this,
            events = setOf(
                OnAdStarted::class,
                BeforeContentStart::class
            )
        )
    }

    private suspend fun reset() {
        measurementsMutex.withLock {
            // The initial smart client connect measurement survives a reset.
            val smartClientMeasurement = measurements["INITIAL smartClientCore.connect"]
            measurements.clear()

            if (smartClientMeasurement != null) {
                measurements[smartClientMeasurement.name] = smartClientMeasurement
            }
        }

        adStartedMs = null
        beforeContentStartMs = null
    }

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // This is null if the launched start coroutine has not stored the entry yet, and the log
        // then prints "now - null ms".
        val prepare = measurementsMutex.withLock {
            measurements["PlayerPlayoutConfigurator.prepare"]
        }

        when (event) {
            is OnAdStarted -> {
                // Only the first ad start after a reset is recorded, so later ads log nothing.
                if (adStartedMs != null) return
                val nowMs = timeProvider.currentTimeInMs
                adStartedMs = nowMs
                // If content has already started, the time until playing was logged then.
                if (beforeContentStartMs == null) {
                    log("Time until playing ${timeBetweenMs(prepare?.start, nowMs)}")
                }
            }
            is BeforeContentStart -> {
                val nowMs = timeProvider.currentTimeInMs
                // There is no guard here, so every content start overwrites the timestamp.
                // Example: prepare starts at 1000 and content starts at 3500 with no ad, which
                // logs "Time until playing 2500 ms".
                beforeContentStartMs = nowMs
                if (adStartedMs == null) {
                    log("Time until playing ${timeBetweenMs(prepare?.start, nowMs)}")
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns end minus begin. If either value is missing, both are printed raw; for example,
     * begin null and end 500 gives "500 - null ms".
     */
    private fun timeBetweenMs(beginMs: Long?, endMs: Long?): String {
        if (beginMs == null || endMs == null) {
            return "$endMs - $beginMs ms"
        }

        val results = endMs - beginMs
        return "$results ms"
    }

    override val name: String
        get() = "PlayerStartupMeasurementController"

    override fun start(name: String, time: Long?) {
        // A null time means the current time.
        val startInMs = time ?: timeProvider.currentTimeInMs
        val measurement = PlayerStartupMeasurement(name, startInMs, null)

        coroutineScope.launch {
            measurementsMutex.withLock {
                this@PlayerStartupMeasurementController.measurements[name] = measurement
            }
        }
    }

    override fun end(name: String, time: Long?) {
        val endInMs = time ?: timeProvider.currentTimeInMs
        // The ended value is captured so that logging happens after the lock is released.
        var endedMeasurement: PlayerStartupMeasurement? = null

        coroutineScope.launch {
            measurementsMutex.withLock {
                val existingMeasurement = this@PlayerStartupMeasurementController.measurements[name]
                // An end with no matching start, or one whose start was cleared by a reset, is
                // dropped with a debug message.
                if (existingMeasurement == null) {
                    Timber.d("PlayerStartupMeasurementController::addEnd called before addStart for $name")
                    return@withLock
                }

                // copy keeps the name and start and sets the end. A start of 1000 and an end of
                // 1800 logs "800 ms took" followed by the name.
                this@PlayerStartupMeasurementController.measurements[name] = existingMeasurement.copy(end = endInMs)
                endedMeasurement = this@PlayerStartupMeasurementController.measurements[name]
            }

            if (endedMeasurement != null) {
                log(timeBetweenMs(endedMeasurement?.start, endedMeasurement?.end) + " took " + name)
            }
        }
    }
}
