package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.register
import android.content.Context
import com.garlemex.core.logcenter.LogCenterFactory
import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.core.logcenter.LogSelector
import com.garlemex.core.logcenter.LogSender
import com.garlemex.core.logcenter.RecHttpClient
import com.garlemex.core.logcenter.ThresholdLogStrategy
import com.garlemex.core.logcenter.storage.LogRoomStorage
import com.garlemex.core.logcenter.storage.LogStorageDelegate
import com.garlemex.sdk.internal.c.flow.LogInfoProvider
import com.garlemex.sdk.internal.c.logging2.AttemptLogMapper
import com.garlemex.sdk.internal.c.logging2.ConnectionLogMapper
import com.garlemex.sdk.internal.c.logging2.DeliveryLogMapper
import com.garlemex.sdk.internal.c.logging2.PlaybackLogMapper
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.log.Logger2
import com.garlemex.sdk.internal.d.network.dispatcherKey
import com.garlemex.core.logcenter.LogToken
import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.modules.ReportKeys
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.module.StreamKeys
import okhttp3.OkHttpClient

/**
 * Module for Log Center REC components.
 *
 * Provides logging components for the Log Center:
 * - API client for REC endpoint
 * - Logger (remote transmission)
 * - Event keys and logger pairs
 * - Collector
 * - Event logger
 */
internal class LogCenterModule(
    private val context: Context,
) : ServiceInstaller {
    /**
     * Delegates to configure so the module works both when installed as a ServiceInstaller and
     * when configured directly.
     */
    override fun invoke(registry: ServiceRegistry) {
        configure(registry)
    }

    /**
     * Each factory reads its dependencies by key, so the keys used here must match the ones the
     * create functions resolve. The logger entry omits lazy and takes the registry's default.
     */
    fun configure(registry: ServiceRegistry) {
        with(registry) {
            // Register LogInfoProvider, needed by the logger
            register(
                key = LogCenterKeys.clientProviderKey,
                lazy = true,
            ) {
                createClientProvider(registry = registry)
            }

            // Register ApiClient, needed by the logger
            register(
                key = LogCenterKeys.apiClientKey,
                lazy = true,
            ) {
                createApiClient(registry = registry)
            }

            // Register Logger
            register(
                key = LogCenterKeys.loggerKey,
            ) {
                createLogger(registry = registry)
            }

            // Register event keys
            register(
                key = LogCenterKeys.loggerPairsKey,
                lazy = true,
            ) {
                // Stored under loggerPairsKey; createLoggerPairs reads this key as the event key
                // list for the logger.
                buildEventKeys()
            }

            // Register logger pairs
            register(
                key = LogCenterKeys.collectorKey,
                lazy = true,
            ) {
                // Stored under collectorKey; createCollector reads this key as its strategy.
                createLoggerPairs(registry = registry)
            }

            // Register Collector
            register(
                key = LogCenterKeys.eventLoggerKey,
                lazy = true,
            ) {
                // createEventLoggerFromCollector resolves eventLoggerKey as a LogCenterFactory.
                createCollector(registry = registry)
            }

            // Register EventLogger without a key
            register(
                key = null,
                lazy = true,
            ) {
                createEventLogger(registry = registry)
            }

            // Register EventLogger created by the collector
            register(
                key = LogCenterKeys.eventLoggerKey,
                lazy = true,
            ) {
                createEventLoggerFromCollector(registry = registry)
            }
        }
    }

    /**
     * Resolves the event logger registered under the event logger key.
     */
    private fun createEventLogger(registry: ServiceRegistry): LogConsumer =
        registry.getRequired<LogConsumer>(key = LogCenterKeys.eventLoggerKey)

    /**
     * Returns a new LogConsumer from collector.create() each time this factory runs.
     */
    private fun createEventLoggerFromCollector(registry: ServiceRegistry): LogConsumer {
        val collector = registry.getRequired<LogCenterFactory>(LogCenterKeys.eventLoggerKey)
        return collector.create()
    }

    /**
     * Creates the Logger instance that sends events through the REC API client.
     */
    private fun createLogger(registry: ServiceRegistry): LogSender {
        val apiClientProvider = registry.getRequired<LogSelector>(key = LogCenterKeys.apiClientKey)
        val clientProvider = registry.getRequired<Function0<*>>(key = LogCenterKeys.clientProviderKey)
        // The threshold strategy sends through the REC client and takes client details from the
        // LogInfoProvider.
        @Suppress("UNCHECKED_CAST")
        return ThresholdLogStrategy(apiClientProvider, clientProvider as () -> LogToken?)
    }

    /**
     * Pairs each logger with its list of event keys.
     */
    private fun createLoggerPairs(registry: ServiceRegistry): List<Pair<LogSender, List<*>>> {
        // Each entry pairs a logger key with the key of its event list. Another logger needs
        // another entry here, and both of its keys must be registered.
        return listOf(
            LogCenterKeys.loggerKey to LogCenterKeys.loggerPairsKey,
        ).map { (loggerKey, pairsKey) ->
            registry.getRequired<LogSender>(key = loggerKey) to registry.getRequired<List<*>>(key = pairsKey)
        }
    }

    /**
     * Base URL for REC API endpoints: a setting ("garlemex.logCenter"); by default the log path of
     * the backend setting "plus.backend", the stand-in backend on 127.0.0.1.
     */
    private fun getBaseUrl(): String =
        System.getProperty("garlemex.logCenter")
            ?: ((System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/') + "/music/rec")

    /**
     * Creates the API client used to communicate with REC endpoints.
     * Uses the network module's OkHttpClient with custom base URL.
     */
    private fun createApiClient(registry: ServiceRegistry): LogSelector {
        // Reuses the network module's OkHttpClient, so REC calls share that client's
        // configuration.
        val okHttpClient = registry.getRequired<OkHttpClient>(key = dispatcherKey)
        return RecHttpClient(okHttpClient, getBaseUrl())
    }

    /**
     * Builds the list of event keys paired with the logger.
     */
    private fun buildEventKeys(): List<String> =
        listOf(
            ConnectionLogMapper.sessionId,
            DeliveryLogMapper.sessionId,
            PlaybackLogMapper.sessionId,
            AttemptLogMapper.sessionId,
        )

    /**
     * Combines the player provider and the token fetcher into one info provider for the logger.
     */
    private fun createClientProvider(registry: ServiceRegistry): Function0<*> {
        val playerService = registry.getRequired<Function0<*>>(key = StreamKeys.playerKey)
        val auth = registry.getRequired<TokenFetcher>(key = ReportKeys.key)
        @Suppress("UNCHECKED_CAST")
        return LogInfoProvider(playerService as () -> String?, auth)
    }

    private fun createCollector(registry: ServiceRegistry): LogCenterFactory {
        @Suppress("UNCHECKED_CAST")
        return LogCenterFactory(
            strategies = registry.getRequired<List<*>>(key = LogCenterKeys.collectorKey) as List<Pair<LogSender, List<String>>>,
            defaultStrategy = registry.getRequired<LogSender>(key = LogCenterKeys.loggerKey),
            logger = registry.getRequired<Logger2>(key = null),
            storage = lazy {
                // Wrapped in lazy, so the Room storage is built from the module's context only
                // when the value is first read.
                LogStorageDelegate(LogRoomStorage(context))
            },
        )
    }
}
