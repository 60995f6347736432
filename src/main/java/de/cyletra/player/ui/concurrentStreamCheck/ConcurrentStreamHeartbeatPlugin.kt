/*
 * Sends a concurrent-stream heartbeat for the current video config and passes a killed-session
 * result to an error listener. createPlugin builds the plugin and registers it with
 * PlayerApi.plugin.schedule for Tick events under Content, Playing and call-count conditions, so
 * onExecute runs only when the scheduler fires it. Each run checks connectivity first, then reads
 * the video config, maps its type to a purpose and calls the repository. Network failures are
 * logged with a breadcrumb, and any other exception goes to the error reporter.
 */
package de.cyletra.player.ui.concurrentStreamCheck

import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamCheckHeartbeatResponse
import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamRepository
import de.cyletra.player.pppdata.streamcheck.HeartbeatError
import de.cyletra.player.ui.PlayerError
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.base.Plugin

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.first

import timber.log.Timber

class ConcurrentStreamHeartbeatPlugin(
    private val repository: ConcurrentStreamRepository,
    private val videoConfigController: PlayerVideoConfigProvider,
    private val errorListener: ConcurrentStreamCheckErrorListener,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val connectivityStateProvider: PlayerConnectivityStateProvider
) : Plugin() {

    override val name: String
        get() = "ConcurrentStreamHeartbeatPlugin"

    /**
     * The suppression is needed because the last catch takes any Exception, not just the two
     * network types.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        try {
            // Only the first value of the connectivity flow is read. A null is reported but does
            // not stop the heartbeat; only an explicit false returns early.
            val isConnected = connectivityStateProvider.isConnected().first()
            if (isConnected == null) {
                val message = IllegalStateException("isConnected is null in $name.")
                errorReportingProvider.report(message)
            } else if (!isConnected) {
                errorReportingProvider.leaveBreadcrumb("Don't request concurrent stream check because device is offline")
                return
            }
            val config = videoConfigController.getVideoConfig()

            // With no video config the run ends without a heartbeat and without calling the
            // listener.
            if (config != null) {
                val purpose = StreamTypeMapper.map(streamType = config.type)
                // The purpose's value and the config's meta id are sent to the repository.
                // Responses other than Error are ignored.
                val response = repository.heartbeat(purpose = purpose.value, id = config.meta.id)
                if (response is ConcurrentStreamCheckHeartbeatResponse.Error) {
                    // The when yields a PlayerError or null. Only KilledSession gives a non-null
                    // value, so only that case reaches errorListener.onError. Every other error
                    // only leaves a breadcrumb.
                    when (response.error) {
                        HeartbeatError.KilledSession -> {
                            errorReportingProvider.leaveBreadcrumb("Concurrent Stream Heartbeat Killed Session")
                            PlayerError.KilledSessionError
                        }

                        HeartbeatError.BadRequest -> {
                            errorReportingProvider.leaveBreadcrumb("Concurrent Stream Heartbeat Bad Request")
                            null
                        }

                        HeartbeatError.MissingToken -> {
                            errorReportingProvider.leaveBreadcrumb("Concurrent Stream Heartbeat Missing Token")
                            null
                        }

                        HeartbeatError.InvalidToken -> {
                            errorReportingProvider.leaveBreadcrumb("Concurrent Stream Heartbeat Invalid Token")
                            null
                        }

                        HeartbeatError.NoSession -> {
                            errorReportingProvider.leaveBreadcrumb("Concurrent Stream Heartbeat No Session")
                            null
                        }

                        HeartbeatError.Unknown -> {
                            errorReportingProvider.leaveBreadcrumb("Concurrent Stream Heartbeat Unknown Error")
                            null
                        }
                    }?.run(errorListener::onError)
                }
            }
        } catch (exception: UnknownHostException) {
            // Skip concurrent stream check in most bad Internet error cases.
            Timber.e(exception)
            // An unknown host is logged and skipped rather than reported as an error.
            errorReportingProvider.leaveBreadcrumb("Skipped concurrent stream check due to bad Internet(UnknownHostException)")
        } catch (exception: SocketTimeoutException) {
            // Timeouts are handled like unknown hosts: logged and skipped, not reported.
            Timber.e(exception)
            errorReportingProvider.leaveBreadcrumb("Skipped concurrent stream check due to bad Internet(SocketTimeoutException)")
        } catch (exception: Exception) {
            // Any other exception is reported instead of thrown, so a failing heartbeat does not
            // propagate out of onExecute.
            errorReportingProvider.report(exception)
        }
    }

    companion object {
        fun createPlugin(
            repository: ConcurrentStreamRepository,
            videoConfigController: PlayerVideoConfigProvider,
            timeInSeconds: Int = 60,
            errorListener: ConcurrentStreamCheckErrorListener,
            errorReportingProvider: PlayerErrorReportingProvider,
            connectivityStateProvider: PlayerConnectivityStateProvider
        ): Plugin {
            // timeInSeconds is not given to the plugin. It is used only as the divisor of
            // CallCountDividableBy, so the default 60 becomes CallCountDividableBy(60).
            val plugin = ConcurrentStreamHeartbeatPlugin(
                repository = repository,
                videoConfigController = videoConfigController,
                errorListener = errorListener,
                errorReportingProvider = errorReportingProvider,
                connectivityStateProvider = connectivityStateProvider
            )
            // The plugin is scheduled for Tick events with the listed conditions, and durable =
            // true is passed to the scheduler.
            PlayerApi.plugin.schedule(
                plugin,
                setOf(Tick::class),
                conditions = listOf(
                    Content(),
                    Playing(),
                    CallCountDividableBy(timeInSeconds)
                ),
                durable = true
            )
            // The returned plugin is the same instance that was just scheduled.
            return plugin
        }
    }
}
