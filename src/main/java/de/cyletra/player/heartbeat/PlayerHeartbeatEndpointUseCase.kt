package de.cyletra.player.heartbeat

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Builds the heartbeat endpoint URL by combining the base URL from remote config with the correct segment
 * ("vt" for VOD, "vtl" for live) from video config.
 *
 * Returns null if baseUrl is missing from remote config or if the video config is missing.
 */
class PlayerHeartbeatEndpointUseCase : PlayerCoreContextAwareKoinComponent {
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()

    private fun buildHeartbeatUrl(baseUrl: String, isLive: Boolean): String {
        val segment = if (isLive) "vtl" else "vt"
        // All trailing slashes are trimmed, so "base/" and "base//" both become "base/vtl/hb.do"
        // for live or "base/vt/hb.do" for VOD, with no double slash.
        return "${baseUrl.trimEnd('/')}/$segment/hb.do"
    }

    // Logs the message and also leaves it as a breadcrumb on the provider.
    private fun PlayerErrorReportingProvider.logBreadcrumb(breadcrumb: String) {
        // The hash code tells provider instances apart in logs; the breadcrumb leaves it out.
        Timber.d("${this::class.simpleName}::${this.hashCode()}: $breadcrumb")
        this.leaveBreadcrumb("${this::class.simpleName}: $breadcrumb")
    }

    suspend fun resolveHeartbeatUrl(): String? {
        val remoteConfig = remoteConfigProvider.getRemoteConfig()

        val baseUrl = remoteConfig.heartbeat.baseUrl

        if (baseUrl == null) {
            errorReportingProvider.logBreadcrumb("remoteConfig heartbeat.baseUrl is null; tracking disabled")
            return null
        }

        // The video config is fetched only after baseUrl is known, so it is never requested while
        // tracking is disabled.
        val videoConfig = videoConfigProvider.getVideoConfig()
        // A missing video config also yields null here, so one check covers both cases.
        val isLive = videoConfig?.isLivestream()

        if (isLive == null) {
            errorReportingProvider.logBreadcrumb("videoConfigProvider videoConfig is null; tracking disabled")
            return null
        }

        return buildHeartbeatUrl(baseUrl, isLive)
    }
}
