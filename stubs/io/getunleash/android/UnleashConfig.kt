// Stand-in for the Unleash Android SDK io.getunleash.android (not served): client settings and their builder.
package io.getunleash.android

import okhttp3.OkHttpClient

/**
 * Holds the settings the toggle fetch reads; metricsEnabled is stored but never read, whereas the
 * real SDK sends usage metrics when enabled.
 */
class UnleashConfig(
    val appName: String,
    val clientKey: String,
    val proxyUrl: String,
    val httpClient: OkHttpClient,
    val pollingIntervalMillis: Long,
    val metricsEnabled: Boolean,
) {
    class Builder(private val appName: String) {
        private var clientKey = ""
        private var proxyUrl = ""
        private var httpClient: OkHttpClient? = null
        private var pollingIntervalMillis = 60_000L
        private var metricsEnabled = true

        fun clientKey(value: String) = apply { clientKey = value }
        fun proxyUrl(value: String) = apply { proxyUrl = value }
        fun httpClient(value: OkHttpClient) = apply { httpClient = value }

        val pollingStrategy get() = StrategyBuilder()
        val metricsStrategy get() = StrategyBuilder()

        fun build() = UnleashConfig(appName, clientKey, proxyUrl, httpClient ?: OkHttpClient(), pollingIntervalMillis, metricsEnabled)

        inner class StrategyBuilder {
            fun interval(millis: Long) = apply { pollingIntervalMillis = millis }
            fun enabled(value: Boolean) = apply { metricsEnabled = value }
            val pollingStrategy get() = this@Builder.pollingStrategy
            val metricsStrategy get() = this@Builder.metricsStrategy
            fun build() = this@Builder.build()
        }
    }

    companion object {
        fun newBuilder(appName: String) = Builder(appName)
    }
}
