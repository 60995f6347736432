package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.config.model.UserPermissions
import de.cyletra.vp2gen.zenvotor.ZenvotorConfig

/**
 * The app's settings for one player session (client, user, consent, offline / audio mode).
 * Stored as JSON in the player preferences, so every field has a default.
 */
data class PlayerConfig(
    val client: PlayerClient = PlayerClient("", ""),
    val isOffline: Boolean = false,
    val isContentDownloaded: Boolean = false,
    val profileId: String? = null,
    val uid: String? = null,
    val personalisationId: String? = null,
    val authToken: String? = null,
    val appId: String? = null,
    val appName: String? = null,
    val publicationName: String? = null,
    val userPermissions: UserPermissions = UserPermissions(
        isLanguageSelectionAllowed = false,
        liveQuality = QualityType.UNKNOWN,
        vodQuality = QualityType.UNKNOWN,
    ),
    val consentConfig: ConsentConfig? = null,
    val playerUi: Boolean = true,
    val isAutoplayEnabled: Boolean = true,
    val autoplayOnResume: Boolean = true,
    val hasAds: Boolean = false,
    val isPlaylistSynced: Boolean = false,
    val isLive: Boolean = false,
    val isPreview: Boolean = false,
    val isCastEnabled: Boolean = false,
    val isDebugOverlayEnabled: Boolean = false,
    val isAudioOnly: Boolean = false,
    val userAgentAppName: String = client.appName,
    val seekBackIncrementMs: Long = 5_000L,
    val seekForwardIncrementMs: Long = 15_000L,
    val handleAudioBecomingNoisy: Boolean = true,
    val allowFullscreen: Boolean = true,
) {
    /*
     * The older player layer's configuration (PlayerFragment, ExoPlayer and its plugins) stands in the same class: its
     * callers build it positionally through the constructor below and read these flags.
     */
    var trackingSiteId: String? = null
    var withVideoSettings: Boolean = false
    var withSeekButtons: Boolean = false
    var isPremium: Boolean = false
    var isSmartTV: Boolean = false
    var withAds: Boolean = false
    var withContinuousPlay: Boolean = false
    var withBitmovinAnalytics: Boolean = false
    var withNielsenTracking: Boolean = false
    /** Holds a Context and the player fragment: kept out of the stored JSON (setPlayerConfig saves the config). */
    @Transient
    var zenvotorConfig: ZenvotorConfig? = null

    constructor(
        appName: String,
        trackingSiteId: String,
        withVideoSettings: Boolean,
        withSeekButtons: Boolean,
        isPremium: Boolean,
        @Suppress("UNUSED_PARAMETER") unnamedFlag: Boolean,
        isSmartTV: Boolean,
        withAds: Boolean,
        withContinuousPlay: Boolean,
        withBitmovinAnalytics: Boolean,
        withNielsenTracking: Boolean,
        zenvotorConfig: ZenvotorConfig?,
    ) : this(appName = appName) {
        this.trackingSiteId = trackingSiteId
        this.withVideoSettings = withVideoSettings
        this.withSeekButtons = withSeekButtons
        this.isPremium = isPremium
        this.isSmartTV = isSmartTV
        this.withAds = withAds
        this.withContinuousPlay = withContinuousPlay
        this.withBitmovinAnalytics = withBitmovinAnalytics
        this.withNielsenTracking = withNielsenTracking
        this.zenvotorConfig = zenvotorConfig
    }
}
