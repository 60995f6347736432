// Stand-in for the Unleash Android SDK io.getunleash.android (not served): polls the toggles of the
// current context from the configured proxy URL (GET, JSON {"toggles":[{"name","enabled","variant":{"name","enabled"}}]})
// and answers toggle and variant queries from the last answer.
package io.getunleash.android

import android.content.Context
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.Variant
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashListener
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

/**
 * Polls the proxy URL on one daemon thread, first right after start, and answers isEnabled and
 * getVariant from the last parsed answer. Missing toggles fall back to the default value or a
 * disabled variant. Unlike the real Unleash Android SDK, it ignores the Android context and never
 * sends usage metrics.
 */
class DefaultUnleash(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val config: UnleashConfig,
    unleashContext: UnleashContext = UnleashContext(),
) {
    @Volatile private var unleashContext = unleashContext
    @Volatile private var toggles: Map<String, Pair<Boolean, Variant?>> = emptyMap()
    @Volatile private var ready = false
    private var listeners: List<UnleashListener> = emptyList()
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "unleash").apply { isDaemon = true } }

    fun setContext(context: UnleashContext) {
        unleashContext = context
        if (listeners.isNotEmpty()) executor.execute { fetch() }
    }

    fun start(eventListeners: List<UnleashListener> = emptyList()) {
        listeners = eventListeners
        executor.scheduleWithFixedDelay({ fetch() }, 0, config.pollingIntervalMillis, TimeUnit.MILLISECONDS)
    }

    fun isReady(): Boolean = ready

    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean = toggles[toggleName]?.first ?: defaultValue

    fun getVariant(toggleName: String): Variant = toggles[toggleName]?.second ?: Variant("disabled", false)

    private fun fetch() {
        val heartbeat = listeners.filterIsInstance<UnleashFetcherHeartbeatListener>()
        try {
            val url = config.proxyUrl.toHttpUrl().newBuilder().apply {
                unleashContext.userId?.let { addQueryParameter("userId", it) }
                addQueryParameter("appName", config.appName)
                unleashContext.properties.forEach { (k, v) -> addQueryParameter("properties[$k]", v) }
            }.build()
            val request = Request.Builder().url(url).header("Authorization", config.clientKey).build()
            val body = config.httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
            val array = JSONObject(body).getJSONArray("toggles")
            val parsed = (0 until array.length()).associate { i ->
                val t = array.getJSONObject(i)
                val v = t.optJSONObject("variant")?.let { Variant(it.getString("name"), it.optBoolean("enabled")) }
                t.getString("name") to (t.optBoolean("enabled") to v)
            }
            val changed = parsed != toggles
            val firstAnswer = !ready
            toggles = parsed
            ready = true
            heartbeat.forEach { it.togglesChecked() }
            if (changed) {
                heartbeat.forEach { it.togglesUpdated() }
                listeners.filterIsInstance<UnleashStateListener>().forEach { it.onStateChanged() }
            }
            if (firstAnswer) listeners.filterIsInstance<UnleashReadyListener>().forEach { it.onReady() }
        } catch (e: Exception) {
            heartbeat.forEach { it.onError(HeartbeatEvent(e.message)) }
        }
    }
}
