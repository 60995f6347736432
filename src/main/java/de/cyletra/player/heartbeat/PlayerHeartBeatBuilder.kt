/*
 * Collects heartbeat and event-reporting settings through chained setters, then `build()` turns
 * them into player plugins scheduled on `Tick` events. `build()` reads the player config once and
 * hands it to each plugin, along with the shared HTTP client and the detected device type. The
 * heartbeat plugin is scheduled only when both its config and its strategy are set. Event
 * reporting needs both the event strategy and the event-reporting config. The setters must run
 * before `build()`, because `build()` reads the fields only at the moment it is called.
 */
package de.cyletra.player.heartbeat

import de.cyletra.player.heartbeat.extension.toHeartbeatDeviceType
import de.cyletra.player.heartbeat.model.PlayerEventStrategy
import de.cyletra.player.heartbeat.model.PlayerEventType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatStrategy
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Percent
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.util.DeviceDetection
import okhttp3.OkHttpClient
import org.koin.core.component.inject

class PlayerHeartBeatBuilder : PlayerCoreContextAwareKoinComponent {

    /**
     * Both configs stay null until their setters run, and `build()` silently skips whichever path
     * still lacks a value.
     */
    private var eventReportingConfig: PlayerEventReportingPlugin.Config? = null
    private var heartbeatConfig: PlayerHeartbeatPlugin.Config? = null

    private var heartbeatStrategy: PlayerHeartbeatStrategy? = null
    /**
     * Only `withHeartbeat` assigns this, so calling `withEventReportingConfig` alone leaves event
     * reporting unscheduled.
     */
    private var eventStrategy: PlayerEventStrategy? = null

    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val configProvider: PlayerConfigProvider by inject()
    private val deviceDetection: DeviceDetection by inject()

    /**
     * This default client is used unless `withHttpClient` replaces it before `build()`. Every
     * plugin created in one `build()` receives this same instance.
     */
    private var httpClient: OkHttpClient = OkHttpClient()

    private fun scheduleHeartbeat(
        heartbeatConfig: PlayerHeartbeatPlugin.Config,
        config: PlayerConfig,
        heartbeatStrategy: PlayerHeartbeatStrategy,
    ) {
        // The device type is derived from `deviceDetection` when the plugin is created, not on
        // each tick.
        val plugin = PlayerHeartbeatPlugin(
            playerConfig = config,
            deviceType = deviceDetection.toHeartbeatDeviceType(),
            userStatus = heartbeatConfig.userStatus,
            httpClient = httpClient,
            heartbeatStrategy = heartbeatStrategy
        )

        // Fires on ticks that meet the content, playing and divisible-by-30 call-count conditions.
        // Unlike the event plugins, this call passes an extra `true` to the divisor condition and
        // does not set `durable = false`.
        PlayerApi.plugin.schedule(
            plugin,
            setOf(Tick::class),
            conditions = listOf(Content(), Playing(), CallCountDividableBy(30, true))
        )
    }

    private suspend fun loadEventReporting(
        eventReportingConfig: PlayerEventReportingPlugin.Config,
        config: PlayerConfig,
        eventStrategy: PlayerEventStrategy
    ) {
        // The QUAL plugin is scheduled for every playlist, whether or not it contains livestreams.
        val analyticPlugins: List<PlayerEventReportingPlugin> = listOf(
            PlayerEventReportingPlugin(
                httpClient = httpClient,
                config = config,
                eventType = PlayerEventType.QUAL,
                deviceType = deviceDetection.toHeartbeatDeviceType(),
                userStatus = eventReportingConfig.userStatus,
                eventStrategy = eventStrategy
            )
        )

        // Each reporter is scheduled with `durable = false`, the same as the reporters scheduled
        // further down.
        analyticPlugins.forEach {
            PlayerApi.plugin.schedule(
                plugin = it,
                events = setOf(Tick::class),
                conditions = listOf(
                    Content(),
                    Playing(),
                    CallCountDividableBy(30)
                ),
                durable = false
            )
        }

        // The completion and START90 reporters are added only when at least one playlist entry is
        // not a livestream. `any` returns false for an empty playlist, so an empty or
        // all-livestream playlist gets none of them.
        if (videoConfigProvider.getPlaylist().any { !it.videoConfig.isLivestream() }) {
            // Each pair binds a reporter to its own conditions. The percent thresholds are checked
            // independently, so at 95% played the END90 and END70 conditions hold while END (97)
            // does not. START90 uses a call-count divisor of 90 instead of a percentage.
            listOf(
                PlayerEventReportingPlugin(
                    httpClient = httpClient,
                    config = config,
                    eventType = PlayerEventType.END,
                    deviceType = deviceDetection.toHeartbeatDeviceType(),
                    userStatus = eventReportingConfig.userStatus,
                    eventStrategy = eventStrategy
                ) to listOf(Content(), Playing(), Percent.atLeast(97)),
                PlayerEventReportingPlugin(
                    httpClient = httpClient,
                    config = config,
                    eventType = PlayerEventType.END90,
                    deviceType = deviceDetection.toHeartbeatDeviceType(),
                    userStatus = eventReportingConfig.userStatus,
                    eventStrategy = eventStrategy
                ) to listOf(Content(), Playing(), Percent.atLeast(90)),
                PlayerEventReportingPlugin(
                    httpClient = httpClient,
                    config = config,
                    eventType = PlayerEventType.END70,
                    deviceType = deviceDetection.toHeartbeatDeviceType(),
                    userStatus = eventReportingConfig.userStatus,
                    eventStrategy = eventStrategy
                ) to listOf(Content(), Playing(), Percent.atLeast(70)),
                PlayerEventReportingPlugin(
                    httpClient = httpClient,
                    config = config,
                    eventType = PlayerEventType.START90,
                    deviceType = deviceDetection.toHeartbeatDeviceType(),
                    userStatus = eventReportingConfig.userStatus,
                    eventStrategy = eventStrategy
                ) to listOf(Content(), Playing(), CallCountDividableBy(90))
            ).forEach { (plugin, conditions) ->
                PlayerApi.plugin.schedule(
                    plugin = plugin,
                    events = setOf(Tick::class),
                    conditions = conditions,
                    durable = false
                )
            }
        }

        // The KIDS_START reporter is added only for kids profiles. It uses the same divisor of 30
        // as QUAL.
        if (eventReportingConfig.isKidsProfile) {
            listOf(
                PlayerEventReportingPlugin(
                    httpClient = httpClient,
                    config = config,
                    eventType = PlayerEventType.KIDS_START,
                    deviceType = deviceDetection.toHeartbeatDeviceType(),
                    userStatus = eventReportingConfig.userStatus,
                    eventStrategy = eventStrategy
                ) to listOf(Content(), Playing(), CallCountDividableBy(30)),
            ).forEach { (plugin, conditions) ->
                PlayerApi.plugin.schedule(
                    plugin = plugin,
                    events = setOf(Tick::class),
                    conditions = conditions,
                    durable = false
                )
            }
        }
    }

    suspend fun build() {
        // The config is fetched once per `build()`, and every plugin created in this run shares
        // it.
        val config = configProvider.getPlayerConfig()

        // The nested `let` calls schedule the heartbeat only when both the strategy and the
        // heartbeat config are non-null.
        heartbeatStrategy?.let { strategy ->
            heartbeatConfig?.let {
                scheduleHeartbeat(it, config, strategy)
            }
        }
        // Event reporting runs after the heartbeat, and only when both the event strategy and the
        // event-reporting config are set.
        eventStrategy?.let { strategy ->
            eventReportingConfig?.let {
                loadEventReporting(
                    eventReportingConfig = it,
                    config = config,
                    eventStrategy = strategy
                )
            }
        }
    }

    /**
     * This stores the config for event reporting. It has no effect unless `withHeartbeat` has also
     * supplied an event strategy.
     */
    fun withEventReportingConfig(eventReportingConfig: PlayerEventReportingPlugin.Config): PlayerHeartBeatBuilder {
        this.eventReportingConfig = eventReportingConfig
        return this
    }

    /**
     * This sets the heartbeat config, the heartbeat strategy and the event strategy in one call.
     * The event strategy is therefore a prerequisite for event reporting too.
     */
    fun withHeartbeat(
        heartbeatConfig: PlayerHeartbeatPlugin.Config,
        heartbeatStrategy: PlayerHeartbeatStrategy,
        eventStrategy: PlayerEventStrategy
    ): PlayerHeartBeatBuilder {
        this.heartbeatConfig = heartbeatConfig
        this.heartbeatStrategy = heartbeatStrategy
        this.eventStrategy = eventStrategy
        return this
    }

    /**
     * The replacement client must be set before `build()`. Plugins that are already scheduled keep
     * the client they were created with.
     */
    fun withHttpClient(httpClient: OkHttpClient): PlayerHeartBeatBuilder {
        this.httpClient = httpClient
        return this
    }
}
