/*
 * Bundles every environment-dependent setting of the app into one value with read-only properties:
 * build type, backend tier, feature set, device info, and nested groups for login, guest access,
 * consent, feature flags, attribution and endpoints. The nested data classes group related
 * settings, so a consumer can take just the group it needs. The derived flags declared in the
 * class body are computed from the constructor values on every read, so they always agree with
 * them.
 */
package de.elletec.plus.environment

/**
 * Data class representing the environmental configuration of the app: build type, backend environment,
 * feature set, device information and the configuration of the services and endpoints used.
 */
data class Environment(
    val buildType: BuildType,
    val buildEnvironment: BuildEnvironment,
    val isNightlyBuild: Boolean,
    val systemInfo: SystemInfo,
    val featureSet: FeatureSet,
    val authConfig: AuthConfig,
    val guestConfig: GuestConfig,
    val telekomSSIConfig: TelekomSSIConfig,
    val unleashConfig: UnleashConfig,
    val sourcePointConfig: SourcePointConfig,
    val adjustConfig: AdjustConfig,
    val apiEndpoints: ApiEndpoints,
    val graphQLEndpoints: GraphQLEndpoints,
    val webShareUrl: String,
    val youthProtectionPinUrl: String,
    val youthProtectionFaqUrl: String,
    val creditOverviewUrl: String,
    val appVersionName: String,
    val appVersionCode: Long,
    val appPackageName: String,
    val playerClientIdentifiers: PlayerClientIdentifiers,
    val castAppId: String,
    val amazonPartnerId: String,
    val hemConfig: HemConfig,
) {
    /**
     * Enum for determining the type of build flavor.
     */
    enum class FeatureSet {
        /**
         * Of these six entries, QATV, MPATV and FIRETV count as TV in isTvFeatureSet; BETA, QA and
         * MPA do not.
         */
        BETA, QA, QATV, MPA, MPATV, FIRETV,
    }

    /**
     * Enum for determining the build type.
     */
    enum class BuildType {
        DEBUG, RELEASE,
    }

    /**
     * Enum for determining which of the 3 "servers" the project is running on.
     */
    enum class BuildEnvironment {
        /**
         * Only PROD makes isProdEnvironment true; DEV and PRE_PROD both count as non-production.
         */
        DEV, PRE_PROD, PROD
    }

    /**
     * Declared in the body, with a getter and no backing field, so this and the other derived
     * flags are left out of the generated equals, hashCode, toString and copy.
     */
    val isDebugBuild: Boolean
        get() = (buildType == BuildType.DEBUG)

    val isProdEnvironment: Boolean
        get() = (buildEnvironment == BuildEnvironment.PROD)

    /**
     * With only two BuildType entries, this is true exactly for RELEASE.
     */
    val isNotDebugBuild: Boolean
        get() = !isDebugBuild

    /**
     * The else branch means any FeatureSet entry added later is treated as non-TV until it is
     * listed here; for example FIRETV gives true and MPA gives false.
     */
    val isTvFeatureSet: Boolean
        get() = when (featureSet) {
            FeatureSet.QATV, FeatureSet.MPATV, FeatureSet.FIRETV -> true
            else -> false
        }

    /**
     * Only osName has a default, so callers must supply the manufacturer, model and release.
     */
    data class SystemInfo(
        val manufacturer: String,
        val model: String,
        val osRelease: String,
        val osName: String = "Android",
    )

    data class AuthConfig(
        val clientId: String,
        val redirectUri: String,
        val openIdConfigUri: String,
        val tokenEndpoint: String,
        val authorizationEndpoint: String,
        val deviceAuthorizationEndpoint: String,
        val logoutEndpoint: String,
        val userInfoEndpoint: String,
        val accountEndpoint: String,
        val tvGrantType: String,
        val scope: String,
        val accountOptInEndpoint: String,
    )

    data class TelekomSSIConfig(
        val clientId: String,
        val scope: String,
        val grantType: String,
        val subjectIssuer: String,
        val tokenEndpoint: String,
        val authorizationEndpoint: String,
    )

    data class GuestConfig(
        val clientId: String,
        val clientSecret: String,
        val grantType: String,
        val tokenEndpoint: String,
        val authorizationEndpoint: String,
    )

    data class UnleashConfig(
        val appName: String,
        val proxyUrl: String,
        val clientKey: String,
        val environment: String,
    )

    /**
     * The account and property ids are Ints, while the privacy manager id is a String.
     */
    data class SourcePointConfig(
        val accountId: Int,
        val privacyManagerId: String,
        val propertyId: Int,
        val propertyName: String,
        val cookieConfig: CookieConfig,
    )

    /**
     * prefix is the only nullable field, so callers must handle a missing prefix.
     */
    data class CookieConfig(
        val domain: String,
        val prefix: String?,
    )

    data class AdjustConfig(
        val appToken: String,
        val sandboxModeEnabled: Boolean,
    )

    /**
     * Every endpoint is a plain String, and nothing here checks its format.
     */
    data class ApiEndpoints(
        val auth: String,
        val deezer: String,
        val tracking: String,
        val mediaEvent: String,
        val partnerService: String,
        val musicPurposeManagedHeartbeat: String,
        val podcastHeartbeat: String,
        val audiobooksListenProgress: String,
        val vodHeartbeatTracking: String,
        val videoLiveStreamHeartbeatTracking: String,
        val errorLogger: String,
        val dynamicStrings: String,
    )

    data class GraphQLEndpoints(
        val rtlUrl: String,
        val deezerUrl: String,
    )

    data class PlayerClientIdentifiers(
        val watch: String,
        val radio: String,
        val podcast: String,
        val audiobook: String,
    )

    data class HemConfig(
        val mailBaseUrl: String,
        val adAllianceBaseUrl: String,
    )
}
