/*
 * Reports one player event over HTTP each time the plugin executes. It first resolves a heartbeat
 * endpoint, then in a background coroutine builds query parameters from the current video config
 * and source through the injected strategy. It then sends a GET request whose outcome is only
 * logged. The caller never waits for the request, and the plugin's constructor values are fixed
 * for every report it sends.
 */
package de.cyletra.player.heartbeat

import de.cyletra.player.heartbeat.extension.extractUrlPath
import de.cyletra.player.heartbeat.extension.toQueryString
import de.cyletra.player.heartbeat.model.PlayerEventStrategy
import de.cyletra.player.heartbeat.model.PlayerEventType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceType
import de.cyletra.player.heartbeat.model.PlayerUserStatus
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.plugin.base.Plugin

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.inject

import timber.log.Timber

class PlayerEventReportingPlugin(
    private val httpClient: OkHttpClient,
    private val config: PlayerConfig,
    private val eventType: PlayerEventType,
    private val deviceType: PlayerHeartbeatDeviceType,
    private val userStatus: PlayerUserStatus?,
    private val eventStrategy: PlayerEventStrategy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Plugin(), PlayerCoreContextAwareKoinComponent {
    /**
     * Both dependencies come from Koin and are resolved lazily on first access.
     */
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val endpointUseCase = PlayerHeartbeatEndpointUseCase()

    override val name: String
        get() = "EventReporting"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // Without a heartbeat URL the event is dropped and no coroutine is started.
        val url = endpointUseCase.resolveHeartbeatUrl() ?: return

        // onExecute returns as soon as this is launched, so the URL is built and sent after the
        // call ends.
        coroutineScope.launch(dispatcher) {
            val eventUrl = appendUrlParams(url)
            val builder: Request.Builder = Request.Builder().url(eventUrl).get()
            Timber.d("EventReporting URL: $eventUrl")

            // OkHttp runs the call on its own threads, logging failures as errors and any response
            // body at debug level.
            httpClient.newCall(builder.build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = Timber.e(e)
                override fun onResponse(call: Call, response: Response) {
                    response.body?.string()?.let { Timber.d(it) }
                }
            })
        }
    }

    /**
     * Throws EventReportingException when no video config is available, which happens inside the
     * launched coroutine rather than in onExecute. A null current source passes a null path to the
     * strategy.
     */
    private suspend fun appendUrlParams(url: String): String {
        val videoConfig = videoConfigProvider.getVideoConfig()
            ?: throw EventReportingException()

        val currentSource: String? = videoConfigProvider.getCurrentSource()
        val path = currentSource?.extractUrlPath()

        val params = eventStrategy.buildEventParams(
            event = eventType,
            videoConfig = videoConfig,
            videoUrl = path,
            playerConfig = config,
            deviceType = deviceType,
            userStatus = userStatus,
        )

        // The encoded parameters follow the base URL after a single question mark.
        return "${url}?${params.toQueryString()}"
    }

    companion object

    class EventReportingException :
        IllegalStateException("videoConfigProvider.getVideoConfig() is null.")

    data class Config(val userStatus: PlayerUserStatus?, val isKidsProfile: Boolean)
}
