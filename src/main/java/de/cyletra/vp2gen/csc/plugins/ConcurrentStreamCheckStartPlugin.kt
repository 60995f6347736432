/*
 * Runs a concurrent-stream check each time the player reports a start, once register() has been
 * called. It reads the current connectivity, skips the check when offline and otherwise calls the
 * repository's start. A too-many-concurrent-users error is passed to the injected listener.
 * Network exceptions are only logged and breadcrumbed, while any other exception goes to error
 * reporting.
 */
package de.cyletra.vp2gen.csc.plugins

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerStarted
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckPlayerError
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckRepository
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckResponse
import de.cyletra.vp2gen.csc.StartError
import de.cyletra.vp2gen.csc.interfaces.ConcurrentStreamCheckErrorListener
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.base.Plugin
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject
import timber.log.Timber

class ConcurrentStreamCheckStartPlugin(
    private val errorListener: ConcurrentStreamCheckErrorListener
) : Plugin() {

    private val repository: ConcurrentStreamCheckRepository by inject()
    private val connectivityStateProvider: PlayerConnectivityStateProvider by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    override val name: String = "ConcurrentStreamCheckStartPlugin"

    private fun withBreadcrumb(message: String) =
        errorReportingProvider.leaveBreadcrumb("ConcurrentStreamCheck[Start]: $message")

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        try {
            // Only the first value emitted by the connectivity flow is used. A null value is
            // reported but does not stop the check, because only the false branch returns.
            val isConnected = connectivityStateProvider.isConnected().first()
            when {
                isConnected == null -> errorReportingProvider.report(
                    IllegalStateException("isConnected is null in $name."))
                // Returning here means the repository is never called while the device is offline.
                isConnected == false -> {
                    withBreadcrumb("Don't request because device is offline")
                    return
                }
            }

            when (val response = repository.start()) {
                is ConcurrentStreamCheckResponse.Error -> {
                    withBreadcrumb("ResponseError: ${response.error}")
                    // Only TooManyConcurrentUsers maps to a player error. Any other StartError
                    // yields null, so the apply block and the listener are skipped and only the
                    // breadcrumb remains.
                    when (response.error) {
                        StartError.TooManyConcurrentUsers -> ConcurrentStreamCheckPlayerError.TooManyConcurrentUsersError
                        else -> null
                    }?.apply {
                        errorListener.handleConcurrentStreamError(this)
                    }
                }
                else -> Timber.i("ConcurrentStreamCheck[Start]: successful $response")
            }
        } catch (e: UnknownHostException) {
            // Host lookup failures and timeouts are logged and breadcrumbed but not reported. They
            // are caught before the generic Exception handler so that handler never sees them.
            Timber.e(e)
            withBreadcrumb("Skipped due to bad Internet(UnknownHostException)")
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            withBreadcrumb("Skipped due to bad Internet(SocketTimeoutException)")
        } catch (e: Exception) {
            errorReportingProvider.report(e)
        }
    }

    fun register() {
        // Without this call onExecute is never run for PlayerStarted events.
        PlayerApi.plugin.schedule(
            plugin = this,
            events = setOf(PlayerStarted::class),
            durable = true,
        )
    }
}
