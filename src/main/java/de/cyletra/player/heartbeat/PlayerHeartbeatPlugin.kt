/*
 * Sends a heartbeat GET request to a resolved endpoint when the plugin executes, numbering each
 * request with a running count that reset() returns to zero. onExecute resolves the URL, then
 * launches a coroutine on the injected scope and dispatcher. Inside the mutex, the strategy builds
 * query parameters from the current video config and source, OkHttp enqueues the request, and the
 * counter is incremented. Responses and failures are only logged.
 */
package de.cyletra.player.heartbeat

import de.cyletra.player.heartbeat.extension.extractUrlPath
import de.cyletra.player.heartbeat.extension.toQueryString
import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatStrategy
import de.cyletra.player.heartbeat.model.PlayerUserStatus
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.plugin.base.AsynchronousPlugin
import de.cyletra.vp2gen.plugin.base.ResettablePlugin
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.inject
import timber.log.Timber

class PlayerHeartbeatPlugin(
    private val playerConfig: PlayerConfig,
    private val httpClient: OkHttpClient,
    private val deviceType: PlayerHeartbeatDeviceType,
    private val userStatus: PlayerUserStatus?,
    private val heartbeatStrategy: PlayerHeartbeatStrategy,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AsynchronousPlugin(), ResettablePlugin, PlayerCoreContextAwareKoinComponent
{
    override val name = "Heartbeat"

    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val coroutineScope: CoroutineScope by inject()


    // Its value at build time becomes the heartbeat number, so the first request after
    // construction or reset carries 0, the next 1.
    private var requestCount: AtomicInteger = AtomicInteger(0)

    // Serialises reading, sending and counting a heartbeat against other heartbeats and reset().
    private val heartbeatMutex = Mutex()

    private val endpointUseCase: PlayerHeartbeatEndpointUseCase = PlayerHeartbeatEndpointUseCase()

    data class Config(
        val userStatus: PlayerUserStatus?
    )

    companion object {}

    // Throws EventReportingException when no video config is available. Since this runs inside the
    // launched coroutine, that exception surfaces there rather than in onExecute. A null current
    // source passes a null videoUrl to the strategy.
    suspend fun appendUrlParams(url: String): String {
        val videoConfig = videoConfigProvider.getVideoConfig()
            ?: throw PlayerEventReportingPlugin.EventReportingException()
        val currentSource = videoConfigProvider.getCurrentSource()
        val sourceUrl = currentSource?.extractUrlPath()
        val params = heartbeatStrategy.buildHeartbeatParams(
            heartbeatNumber = requestCount.toString(),
            videoConfig = videoConfig,
            videoUrl = sourceUrl,
            playerConfig = playerConfig,
            deviceType = deviceType,
            userStatus = userStatus
        )
        return "$url?${params.toQueryString()}"
    }

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // With no resolvable endpoint, nothing is sent and the count stays unchanged.
        val url = endpointUseCase.resolveHeartbeatUrl() ?: return
        // onExecute returns as soon as the coroutine is launched; the request itself runs later on
        // the dispatcher.
        coroutineScope.launch(dispatcher) {
            heartbeatMutex.withLock {
            val urlWithParams = appendUrlParams(url)
            Timber.d("URL: $urlWithParams")

            val request = Request.Builder()
                .url(urlWithParams)
                .get()

            // enqueue returns at once, so the lock covers only queueing, and the count rises when
            // the call is queued, not when it succeeds.
            httpClient.newCall(request.build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read only to log it.
                    response.body?.string()?.let { Timber.d(it) }
                }
            })

            requestCount.incrementAndGet()
            }
        }
    }

    // Taking the lock makes reset wait for a heartbeat in progress to finish counting, so the next
    // request is numbered 0.
    override suspend fun reset() {
        heartbeatMutex.withLock {
            requestCount.set(0)
        }
    }


}
