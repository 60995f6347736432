/*
 * Queues analytics requests for a session and hands them to coreAnalytics one at a time from a
 * background coroutine, while a timer drives periodic beat requests that are pushed directly.
 * execute builds each request's params from the params repository using the keys listed for its
 * event, lets listeners edit them, and appends the request to a bounded blocking deque. The worker
 * coroutine takes requests in order and re-queues a request at the front while its session is
 * still in INIT and the consumer is NQS. Beats are sent only after a start event was queued and
 * while the session is active. destroy sends a final beat, cancels the worker, queues a sentinel
 * request and waits up to one second for the worker to finish before marking the handler
 * destroyed.
 */
package com.npaw.analytics.app.nqs

import android.os.SystemClock
import com.npaw.analytics.app.WillSendRequestListener
import com.npaw.analytics.utils.Log.getAnalytics
import com.npaw.core.CoreAnalytics
import com.npaw.core.sessions.AppSession
import com.npaw.core.util.Timer
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.core.sessions.Session
import com.npaw.shared.extensions.Log
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class AppAnalyticsNqsRequestHandler(
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
    private val coreAnalytics: CoreAnalytics,
    private val paramsRepository: ParamsRepository,
    private val arrayWillSendListeners: List<WillSendRequestListener>,
    private val appSession: AppSession
) : Timer.TimerEventListener {

    /**
     * Elapsed-realtime of the last beat; 0 means no baseline yet, which startBeats treats as a
     * first start rather than a missed beat.
     */
    private var lastSentElapsedRealtime = 0L
    /**
     * Beats are suppressed until a start request has actually been enqueued by execute.
     */
    private var startSent = false

    var timer: Timer? = null

    private val requestQueue: LinkedBlockingDeque<AppAnalyticsRequest> = LinkedBlockingDeque()
    /**
     * The check in execute is size > 25, so a request is still accepted at size 25 and the queue
     * can hold up to 26 entries.
     */
    private val REQUEST_QUEUE_LIMIT = 25

    /**
     * Sentinel put on the queue by destroy to wake the blocked take() and make the worker discard
     * what is left.
     */
    private val DESTROY_SERVICE_REQUEST = AppAnalyticsRequest(
        service = "DESTROY_SERVICE",
        params = HashMap(),
        appSession = appSession
    )
    /**
     * destroyed is set when the worker coroutine completes or when destroy's wait finishes;
     * destroying is set once by the first destroy call.
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)
    private val destroying: AtomicBoolean = AtomicBoolean(false)

    val isDestroyed: Boolean
        get() = destroyed.get()
    val isDestroying: Boolean
        get() = destroying.get()

    // Uncaught exceptions in these scopes are swallowed
    private val destroyScope = CoroutineExceptionHandler { _, _ -> }.let {
        CoroutineScope(Dispatchers.Default + it)
    }
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    private val coroutineScope = CoroutineScope(
        Dispatchers.Default + exceptionHandler
    )
    /**
     * Starts at construction; after the scope is cancelled the loop keeps running while the queue
     * is non-empty, so it stops once the sentinel clears the queue.
     */
    private val requestJob: DisposableHandle = coroutineScope.launch {
        while (isActive || requestQueue.size > 0) {
            executeRequest()
        }
    }.invokeOnCompletion {
        destroyed.set(true)
    }

    /**
     * Rebuilt on every access; maps an event service to the parameter keys requested from the
     * repository, and unlisted events get only their extra params.
     */
    private val PARAMS_MAP: Map<String, List<String>>
        get() = mapOf(
            "infinity/session/start" to listOf(
                "appName",
                "appReleaseVersion",
                "contentLanguage",
                "connectionType",
                "deviceInfo",
                "deviceUUID",
                "dimensions",
                "ip",
                "isp",
                "language",
                "libVersion",
                "navContext",
                "obfuscateIp",
                "privacyProtocol",
                "param1",
                "param2",
                "param3",
                "param4",
                "param5",
                "param6",
                "param7",
                "param8",
                "param9",
                "param10",
                "param11",
                "param12",
                "param13",
                "param14",
                "param15",
                "param16",
                "param17",
                "param18",
                "param19",
                "param20",
                "referer",
                "username",
                "userType",
                "adsBlocked",
                "edid",
                "triggeredEvents"
            ),
            "infinity/session/event" to listOf(
                "navContext",
                "triggeredEvents"
            ),
            "infinity/session/nav" to listOf(
                "navContext",
                "username",
                "triggeredEvents"
            ),
            "infinity/session/beat" to listOf(
                "sessionMetrics",
            ),
            "infinity/session/stop" to listOf(
                "sessionMetrics",
                "triggeredEvents"
            )
        )

    /**
     * While core analytics is disabled, pushes are routed to BLACK_HOLE instead of the configured
     * consumer.
     */
    private fun getCurrentEventConsumer(): EventConsumer {
        return if (!coreAnalytics.isEnabled) {
            EventConsumer.BLACK_HOLE
        } else {
            eventConsumer
        }
    }

    /**
     * diffTime is the time since the previous beat, e.g. last beat at 10000 and now 40000 gives
     * "30000"; the baseline is then moved to now.
     */
    private fun executeBeats(): Map<String, String> {
        val now = SystemClock.elapsedRealtime()
        val deltaTime = now - lastSentElapsedRealtime
        lastSentElapsedRealtime = now

        val optionalParams = mutableMapOf<String, String>()
        optionalParams["diffTime"] = deltaTime.toString()
        val expectedParams = LinkedList<String>()

        PARAMS_MAP["infinity/session/beat"]
            ?.let { expectedParams.addAll(it) }
        val params = paramsRepository.getParams(
            expectedParams,
            optionalParams
        ).toMutableMap()

        arrayWillSendListeners.forEach { listener ->
            listener.willSendRequest("infinity/session/beat", params)
        }
        return params
    }

    private suspend fun executeRequest() {
        // Blocks the worker thread until a request arrives, which is why destroy must put the
        // sentinel to unblock it.
        val request = requestQueue.take()
        when {
            // Drops every pending request, so anything queued before destroy is never pushed.
            request == DESTROY_SERVICE_REQUEST -> {
                requestQueue.clear()
            }
            // putFirst keeps the request ahead of later ones; init is called again on each retry
            // with a 50 ms pause, and after cancellation the delay throws and ends the worker.
            request.appSession.state == Session.State.INIT && getCurrentEventConsumer() == EventConsumer.NQS -> {
                // Re-queue the request until the session has been initialized
                requestQueue.putFirst(request)
                request.appSession.init()
                delay(50)
            }
            else -> {
                coreAnalytics.pushData(
                    eventConsumer = getCurrentEventConsumer(),
                    service = request.service,
                    httpMethod = httpMethod,
                    params = request.params,
                    session = request.appSession,
                    onSuccessCallback = request.onSuccessCallback,
                    onFailCallback = request.onFailCallback
                )
            }
        }
    }

    /**
     * Cancels with a message only when one is given; exceptions from cancel are ignored.
     */
    private fun CoroutineScope.safeCancel(
        message: String? = null,
        cause: Throwable? = null
    ) {
        try {
            message?.let {
                cancel(it, cause)
            } ?: run {
                cancel()
            }
        } catch (_: Exception) {
            // Silencing cancellation exceptions
        }
    }

    fun destroy() {
        // The final beat is sent before destroying is set, since forceSendBeat refuses to run once
        // it is.
        if (!isDestroyed && !isDestroying) {
            forceSendBeat(appSession)
        }
        // getAndSet lets only the first caller run the teardown; later calls return after the
        // checks.
        if (!isDestroyed && !destroying.getAndSet(true)) {
            stopBeats()
            coroutineScope.safeCancel()
            requestQueue.put(DESTROY_SERVICE_REQUEST)
            // A separate scope is needed because coroutineScope has just been cancelled and could
            // not launch this wait.
            destroyScope.launch {
                try {
                    // Polls every 50 ms for at most 1000 ms for the worker's completion handler to
                    // set destroyed.
                    withTimeout(1000) {
                        while (!isDestroyed) {
                            delay(50)
                        }
                    }
                } catch (_: TimeoutCancellationException) {
                    // If the time out is reached and the request queue is still not destroyed, WE DESTROY THE QUEUE!
                    coroutineScope.safeCancel()
                    requestQueue.clear()
                }
                // Marks destroyed whether the worker finished in time or the queue was cleared
                // after the timeout.
                destroyed.set(true)
            }.invokeOnCompletion {
                // The destroy scope is used for this single wait and is cancelled once it
                // completes.
                destroyScope.safeCancel("AppAnalyticsNqsRequestHandler instance destroyed through destroy()")
            }
        }
    }

    @JvmOverloads
    fun execute(
        event: String?,
        extraParams: Map<String, String>? = mapOf(),
        appSession: AppSession,
        onSuccess: (() -> Unit)? = {},
        onFail: (() -> Unit)? = {}
    ) {
        // Once destroy has begun, calls are ignored without invoking either callback.
        if (!isDestroying && !isDestroyed) {
            val onSuccessCallback = onSuccess ?: {}
            val onFailCallback = onFail ?: {}
            val params = extraParams ?: mapOf()
            if (event == null) {
                Log.getAnalytics().warn("`execute` : wrong params, event is null. Ignoring...")
                return
            }

            val expectedParams = LinkedList<String>()
            PARAMS_MAP[event]
                ?.let { expectedParams.addAll(it) }
            val requestParams = paramsRepository.getParams(
                expectedParams,
                params
            ).toMutableMap()

            // Listeners receive the mutable map and can change the params before the request is
            // queued.
            arrayWillSendListeners.forEach { listener ->
                listener.willSendRequest(event, requestParams)
            }

            // Locking makes the size check and the add atomic across concurrent execute calls; on
            // overflow the request is dropped and onFail runs.
            synchronized(requestQueue) {
                // requests are discarded once the queue size exceeds REQUEST_QUEUE_LIMIT
                if (requestQueue.size > REQUEST_QUEUE_LIMIT) {
                    Log.getAnalytics().error(
                        "Request queue limit exceeded on AppAnalyticsNqsRequestHandler. Discarded data to ${eventConsumer.name} ->  $event - $requestParams"
                    )
                    onFailCallback()
                    return
                }

                requestQueue.add(
                    AppAnalyticsRequest(
                        service = event,
                        params = requestParams,
                        appSession = appSession,
                        onSuccessCallback = onSuccessCallback,
                        onFailCallback = onFailCallback
                    )
                )
            }

            // REQUIRED: Set to notify that start was triggered
            if (event == "infinity/session/start") {
                // Reached only when the start request was queued, since the overflow path returns
                // first.
                startSent = true
            }
        }
    }

    /**
     * Pushes immediately, bypassing the queue and its INIT-session wait, and only for the session
     * passed in.
     */
    fun forceSendBeat(appSession: AppSession) {
        if (
            !isDestroying
            && !isDestroyed
            && startSent
            && appSession.isActive
        ) {
            coreAnalytics.pushData(
                eventConsumer = getCurrentEventConsumer(),
                service = "infinity/session/beat",
                httpMethod = httpMethod,
                params = executeBeats(),
                session = appSession
            )
        }
    }

    /**
     * Timer callback; uses the handler's own session and the same guards as forceSendBeat.
     */
    override fun onTimerEvent(delta: Long) {
        if (
            !isDestroyed
            && !isDestroying
            && startSent
            && appSession.isActive
        ) {
            val params = executeBeats()
            coreAnalytics.pushData(
                eventConsumer = getCurrentEventConsumer(),
                service = "infinity/session/beat",
                httpMethod = httpMethod,
                params = params,
                session = appSession
            )
        }
    }

    fun startBeats() {
        if (!isDestroyed && !isDestroying) {
            // The first call only sets the baseline; later calls send a catch-up beat when more
            // than half the interval has passed, e.g. beatTimeMS 30000 and 20000 ms elapsed gives
            // 20000 > 15000, so a beat is sent.
            if (lastSentElapsedRealtime == 0L) {
                lastSentElapsedRealtime = SystemClock.elapsedRealtime()
            } else if (
                SystemClock.elapsedRealtime() - lastSentElapsedRealtime > appSession.config.beatTimeMS / 2
            ) {
                forceSendBeat(appSession)
            }

            // Any previous timer is destroyed so only one timer drives beats.
            timer?.destroy()

            timer = Timer(this, appSession.config.beatTimeMS)
            timer?.start()
        }
    }

    fun stopBeats() {
        // Sends a last beat, subject to forceSendBeat's guards, before the timer stops.
        forceSendBeat(appSession)

        timer?.destroy()
    }
}
