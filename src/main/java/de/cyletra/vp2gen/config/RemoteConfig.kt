package de.cyletra.vp2gen.config

import com.google.gson.annotations.SerializedName

import de.cyletra.vp2gen.config.model.Advertisement
import de.cyletra.vp2gen.config.model.Autoplay
import de.cyletra.vp2gen.config.model.BugsnagRemoteConfig
import de.cyletra.vp2gen.config.model.Drm
import de.cyletra.vp2gen.config.model.Entitlement
import de.cyletra.vp2gen.config.model.FastChannelRemoteConfig
import de.cyletra.vp2gen.config.model.Hdcp
import de.cyletra.vp2gen.config.model.LiveEventRemoteConfig
import de.cyletra.vp2gen.config.model.LiveStreamRemoteConfig
import de.cyletra.vp2gen.config.model.Metrics
import de.cyletra.vp2gen.config.model.Nielsen
import de.cyletra.vp2gen.config.model.NpawRemoteConfig
import de.cyletra.vp2gen.config.model.Plugins
import de.cyletra.vp2gen.config.model.RemoteConfigSSAI
import de.cyletra.vp2gen.config.model.StreamingError
import de.cyletra.vp2gen.config.model.StreamingUrlServiceConfig
import de.cyletra.vp2gen.model.meta.RemoteGoogleAnalyticsConfig

/**
 * Configuration that is being downloaded (JSON) from a remote location.
 * Keys are annotated for deserialization.
 */
data class RemoteConfig(
    @SerializedName("advertisement") val advertisement: Advertisement = Advertisement(),

    @SerializedName("nielsen") val nielsen: Nielsen = Nielsen(),

    @SerializedName("npawAnalytics") val npawAnalytics: NpawRemoteConfig = NpawRemoteConfig(),

    @SerializedName("autoplay") val autoplay: Autoplay = Autoplay(),

    @SerializedName("drm") val drm: Drm = Drm(),

    @SerializedName("hdcp") val hdcp: Hdcp = Hdcp(),

    @SerializedName("streaming") val streaming: RemoteStreaming = RemoteStreaming(),

    /**
     * Error codes for streaming
     */
    @SerializedName("streamingError") val streamingError: StreamingError = StreamingError(),

    @SerializedName("metrics") val metrics: Metrics = Metrics(),

    @SerializedName("ssai") val ssai: RemoteConfigSSAI = RemoteConfigSSAI(),

    @SerializedName("decoderFallback") val decoderFallbackConfig: DecoderFallbackConfig = DecoderFallbackConfig(),

    @SerializedName("entitlement") val entitlement: Entitlement = Entitlement(),

    @SerializedName("googleAnalytics") val googleAnalytics: RemoteGoogleAnalyticsConfig = RemoteGoogleAnalyticsConfig(),

    @SerializedName("liveevent") val liveevent: LiveEventRemoteConfig = LiveEventRemoteConfig(),

    @SerializedName("fast") val fastChannel: FastChannelRemoteConfig = FastChannelRemoteConfig(),

    @SerializedName("livestream") val livestream: LiveStreamRemoteConfig = LiveStreamRemoteConfig(),

    @SerializedName("bugsnag") val bugsnag: BugsnagRemoteConfig = BugsnagRemoteConfig(),

    @SerializedName("plugins") val plugins: Plugins = Plugins(),

    @SerializedName("streamingURLService") val streamingUrlService: StreamingUrlServiceConfig = StreamingUrlServiceConfig(),

    @SerializedName("offline") val offline: RemoteOfflineConfig = RemoteOfflineConfig(),

    @SerializedName("heartbeat") val heartbeat: HeartbeatConfig = HeartbeatConfig(),

    @SerializedName("concurrentStreamCheck") val concurrentStreamCheck: ConcurrentStreamCheckConfig = ConcurrentStreamCheckConfig(),
    @Deprecated("")
    @SerializedName("RTLplus_concurrentStreamcheck") val rtlPlusConcurrentStreamCheck: RtlPlusConcurrentStreamCheckConfig = RtlPlusConcurrentStreamCheckConfig()
)
