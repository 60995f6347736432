/*
 * Sends a stop request for the current stream when playback pauses, when it stops, or when a Tick
 * arrives with progress at or above 95 percent. The companion's create builds one plugin and
 * registers it twice with the player's plugin API, both durable, and each matching event reaches
 * onExecute, which calls requestStop. requestStop reads one connectivity value first, then the
 * video config, maps the config's stream type to a purpose through StreamTypeMapper, and passes
 * that purpose and the meta id to repository.stop. Error responses and the two network exceptions
 * become breadcrumbs, other exceptions are reported, and nothing is rethrown.
 */
package de.cyletra.player.ui.concurrentStreamCheck

import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamRepository
import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamStopResponse
import de.cyletra.player.pppdata.streamcheck.StopError
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Condition
import de.cyletra.vp2gen.broker.condition.Percent
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * **ConcurrentStreamStopPlugin** sending PPP stop API when 95% watched,
 * user paused or the player stopped.
 *
 * The Plugin would listen to player events, when needed, it would call
 * `ConcurrentStreamRepository.stop()`. The method would be called as below:
 *
 * - when user pause the player. based on PlayerPaused event
 * - when the player stops. based on PlayerStopped event
 * - when the player playback 95% percent the player. based on Tick event.
 */
class ConcurrentStreamStopPlugin(
    private val repository: ConcurrentStreamRepository,
    private val videoConfigController: PlayerVideoConfigProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val connectivityStateProvider: PlayerConnectivityStateProvider
) : Plugin() {

    override val name = "ConcurrentStreamStopPlugin"

    /**
     * Ignores both the event and the reasons, so a pause, a stop and a 95 percent tick all do the
     * same thing.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        requestStop()
    }

    companion object {
        fun create(
            repository: ConcurrentStreamRepository,
            videoConfigController: PlayerVideoConfigProvider,
            errorReportingProvider: PlayerErrorReportingProvider,
            connectivityStateProvider: PlayerConnectivityStateProvider,
        ): ConcurrentStreamStopPlugin {
            val plugin = ConcurrentStreamStopPlugin(
                repository = repository,
                videoConfigController = videoConfigController,
                errorReportingProvider = errorReportingProvider,
                connectivityStateProvider = connectivityStateProvider
            )
            // Pause and stop events are registered without conditions, so each one triggers a stop
            // request.
            PlayerApi.plugin.schedule(
                plugin = plugin,
                events = setOf(PlayerStopped::class, PlayerPaused::class),
                durable = true
            )
            // This registration is kept separate so that the Percent.atLeast(95) condition gates
            // only Tick events and not pauses or stops.
            PlayerApi.plugin.schedule(
                plugin = plugin,
                events = setOf(Tick::class),
                conditions = listOf(Percent.atLeast(95)),
                durable = true
            )
            // The returned instance is already scheduled, so callers do not need to register it
            // again.
            return plugin
        }
    }

    suspend fun requestStop() {
        try {
            // first() takes a single value from the flow, suspending until one is emitted.
            val isConnected = connectivityStateProvider.isConnected().first()
            when {
                // A null value is reported but does not return, so the stop request is still
                // attempted when connectivity is unknown.
                isConnected == null -> errorReportingProvider.report(
                    IllegalStateException("isConnected is null in $name.")
                )
                // Offline returns early, before the config is read, so no network call is made.
                isConnected == false -> {
                    errorReportingProvider.leaveBreadcrumb(
                        "Don't request concurrent stream check because device is offline"
                    )
                    return
                }
            }

            // `meta id` and `type` is needed to call API
            val videoConfig = videoConfigController.getVideoConfig() ?: return
            // For example, a PODCAST stream maps to AUDIOBOOKS and a VOD stream maps to WATCH.
            val purpose = StreamTypeMapper.purposeFor(videoConfig.type)

            val response = repository.stop(purpose.value, videoConfig.meta.id)

            // A successful response needs no handling, and each StopError case only leaves its own
            // breadcrumb.
            if (response is ConcurrentStreamStopResponse.Error) {
                when (response.error) {
                    StopError.CriticalTechnical -> errorReportingProvider.leaveBreadcrumb("Concurrent Stream Stop Critical Technical")
                    StopError.BadRequest -> errorReportingProvider.leaveBreadcrumb("Concurrent Stream Stop Bad Request")
                    StopError.MissingToken -> errorReportingProvider.leaveBreadcrumb("Concurrent Stream Stop Missing Token")
                    StopError.InvalidToken -> errorReportingProvider.leaveBreadcrumb("Concurrent Stream Stop Invalid Token")
                    StopError.Unknown -> errorReportingProvider.leaveBreadcrumb("Concurrent Stream Stop Unknown Error")
                }
            }
        } catch (e: UnknownHostException) {
            // A missing host or a timeout is treated as bad connectivity, so it is logged and
            // breadcrumbed rather than reported as an error.
            Timber.e(e)
            errorReportingProvider.leaveBreadcrumb("Skipped concurrent stream check due to bad Internet(UnknownHostException)")
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            errorReportingProvider.leaveBreadcrumb("Skipped concurrent stream check due to bad Internet(SocketTimeoutException)")
        } catch (e: Exception) {
            // Any other exception is reported instead of being thrown to the plugin scheduler.
            errorReportingProvider.report(e)
        }
    }
}
