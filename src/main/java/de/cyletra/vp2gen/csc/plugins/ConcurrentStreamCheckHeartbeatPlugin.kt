/*
 * Sends periodic heartbeats for the concurrent stream check while playback runs, and turns a
 * killed-session reply into a player error for the listener. register schedules this plugin on
 * Tick events under the Playing and CallCountDividableBy(beatInterval) conditions, so onExecute
 * runs only when the scheduler's conditions pass. onExecute first checks connectivity, then calls
 * the repository heartbeat and inspects the response. Failures become breadcrumbs, log entries or
 * error reports; none of them reach the caller.
 */
package de.cyletra.vp2gen.csc.plugins

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckPlayerError
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckRepository
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckResponse
import de.cyletra.vp2gen.csc.HeartbeatError
import de.cyletra.vp2gen.csc.interfaces.ConcurrentStreamCheckErrorListener
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.base.Plugin

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.firstOrNull

import org.koin.core.component.inject

import timber.log.Timber

class ConcurrentStreamCheckHeartbeatPlugin(
    private val beatInterval: Int,
    private val errorListener: ConcurrentStreamCheckErrorListener
) : Plugin() {
    private val repository: ConcurrentStreamCheckRepository by inject()
    private val connectivityStateProvider: PlayerConnectivityStateProvider by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    override val name: String = "ConcurrentStreamCheckHeartbeatPlugin"

    private fun withBreadcrumb(message: String) {
        // The fixed prefix ties every breadcrumb from this plugin to the heartbeat.
        errorReportingProvider.leaveBreadcrumb("ConcurrentStreamCheck[Heartbeat]: $message")
    }

    override suspend fun onExecute(
        event: Event,
        reasons: List<Any>
    ) {
        try {
            // firstOrNull takes the first emitted connectivity value, or null if the flow
            // completes without one.
            connectivityStateProvider.isConnected().firstOrNull()
                .let { isConnected ->
                    if (isConnected == null) {
                        errorReportingProvider.report(IllegalStateException("isConnected is null in $name."))
                        // This return leaves only the let block, so an unknown connectivity state
                        // is reported but the heartbeat is still sent.
                        return@let
                    }

                    if (!isConnected) {
                        withBreadcrumb("Don't request because device is offline")
                        // This plain return exits onExecute, so no request is made while offline.
                        return
                    }
                }

            val result = repository.heartbeat()
            if (result is ConcurrentStreamCheckResponse.Error) {
                withBreadcrumb(message = "ResponseError: ${result.error}")
                // Only KilledSession reaches the listener; every other response error ends as a
                // breadcrumb only.
                if (result.error == HeartbeatError.KilledSession) {
                    errorListener.handleConcurrentStreamError(
                        error = ConcurrentStreamCheckPlayerError.KilledSessionError
                    )
                }
                return
            }
            Timber.i("ConcurrentStreamCheck[Heartbeat]: successful $result")
        } catch (e: UnknownHostException) {
            Timber.e(e)
            withBreadcrumb(message = "Skipped due to bad Internet(UnknownHostException)")
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            withBreadcrumb(message = "Skipped due to bad Internet(SocketTimeoutException)")
        } catch (e: Exception) {
            // Any other exception is reported instead of thrown, so one failed beat does not
            // escape onExecute.
            errorReportingProvider.report(e)
        }
    }

    fun register() {
        PlayerApi.plugin.schedule(
            plugin = this,
            events = setOf(Tick::class),
            conditions = listOf(
                Playing(),
                CallCountDividableBy(beatInterval)
            ),
            durable = true
        )
    }
}
