package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.config.model.UserPermissions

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
)
