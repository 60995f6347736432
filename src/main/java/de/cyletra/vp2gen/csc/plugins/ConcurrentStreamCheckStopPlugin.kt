package de.cyletra.vp2gen.csc.plugins

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Percent
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckRepository
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckResponse
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Responds to player events (e.g. [PlayerStopped]) and forwards the
 * information about a player becoming inactive (coming from a stop or pause event)
 */
class ConcurrentStreamCheckStopPlugin : Plugin() {

    override val name = "ConcurrentStreamCheckStopPlugin"

    /**
     * timestamp for last time the request was sent.
     * Used to avoid sending multiple stop requests to backend
     */
    private var lastSentTimestamp: Long = -1

    private val repository: ConcurrentStreamCheckRepository by inject()

    private val connectivityStateProvider: PlayerConnectivityStateProvider by inject()

    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    private fun withBreadcrumb(message: String) = errorReportingProvider.leaveBreadcrumb("ConcurrentStreamCheck[Stop]: $message")

    /**
     * Event and reasons are ignored; every scheduled trigger leads to the same stop request.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) = requestStop()

    fun register() {
        // Send stop request when PlayerStopped and PlayerPaused event are received
        PlayerApi.plugin.schedule(
            plugin = this,
            events = setOf(PlayerStopped::class, PlayerPaused::class),
            durable = false
        )

        // Send stop request once video has reached 95%
        PlayerApi.plugin.schedule(
            plugin = this,
            events = setOf(Tick::class),
            reasons = listOf(Percent.atLeast(95)),
            durable = false
        )
    }

    /**
     * Sends stop request
     */
    internal suspend fun requestStop() {
        try {
            // sends stop only every 300ms in case it's triggered multiple times
            if (lastSentTimestamp >= System.currentTimeMillis() - 300) {
                // The window is measured from when the last stop call returned. A pause and the
                // 95% tick arriving together therefore send one request. The initial -1 lets the
                // first call through.
                return
            }

            val isConnected = connectivityStateProvider.isConnected().first()
            if (isConnected == null) {
                // An unknown state is reported but the request is still sent; only a definite
                // false skips it.
                errorReportingProvider.report(IllegalStateException("isConnected is null in $name."))
            } else if (!isConnected) {
                withBreadcrumb("Don't request because device is offline")
                // Returning here leaves the timestamp untouched, so the next trigger tries again.
                return
            }

            // requests stop from the repository
            val response = repository.stop()

            // saves last send timestamp
            lastSentTimestamp = System.currentTimeMillis()

            // The timestamp is already set, so a failed response also suppresses retries for
            // 300ms.
            if (response is ConcurrentStreamCheckResponse.Error) {
                withBreadcrumb("ResponseError: ${response.error}")
                // response errors are only left as breadcrumb, not reported
                return
            }
            Timber.i("ConcurrentStreamCheck[Stop]: successful $response")
        } catch (e: UnknownHostException) {
            // Network failures leave no timestamp and are only logged, while any other exception
            // below is reported.
            Timber.e(e)
            withBreadcrumb("Skipped due to bad Internet(UnknownHostException)")
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            withBreadcrumb("Skipped due to bad Internet(SocketTimeoutException)")
        } catch (e: Exception) {
            errorReportingProvider.report(e)
        }
    }
}
