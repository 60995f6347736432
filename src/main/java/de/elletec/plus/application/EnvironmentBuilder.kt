/*
 * Assembles the app's whole configuration object from JVM system properties, with a built-in
 * default for each entry. The private helpers build on one another. setting reads "plus.<name>".
 * endpoint adds the prefix "endpoint." and defaults to a path under backendUrl. key adds the
 * prefix "key." and has a fixed empty fallback. backendUrl is a getter and is recomputed on every
 * read, and createEnvironment calls these helpers once per field, so each call picks up any
 * property set since the last one.
 */
package de.elletec.plus.application

import android.os.Build
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceType

/**
 * Builds the [Environment] from settings: every endpoint and key is read from a system property
 * ("plus.<name>"), endpoints default to the stand-in backend at [backendUrl].
 */
object EnvironmentBuilder {

    /**
     * Only a missing property (null) takes the default; any value that is set, even a blank one,
     * is returned as it is.
     */
    private fun setting(name: String, default: String): String = System.getProperty("plus.$name") ?: default

    /** Base URL of the backend, "plus.backend" (default: the stand-in backend on 127.0.0.1). */
    val backendUrl: String get() = setting("backend", "http://127.0.0.1:8080").trimEnd('/')

    /**
     * For example, endpoint("auth.token", "auth/token") reads plus.endpoint.auth.token and
     * otherwise joins backendUrl and the path with one slash. Because backendUrl has its trailing
     * slashes trimmed, a backend of host/api/ gives host/api/auth/token. An override is used
     * verbatim and is not trimmed. Several entries share a default path, such as auth/token for
     * the sign-in, guest and token-exchange groups, but each has its own name, so each can be
     * pointed elsewhere on its own.
     */
    private fun endpoint(name: String, path: String) = setting("endpoint.$name", "$backendUrl/$path")

    /**
     * Read under plus.key.<name>; unlike endpoints, keys get no default derived from the backend.
     */
    private fun key(name: String) = setting("key.$name", "")

    /**
     * Parsing is strict and throws on bad input. valueOf needs the exact constant name, so an
     * unknown or lower-case build type raises IllegalArgumentException. toInt and toLong raise
     * NumberFormatException on non-numeric account or property ids or version code, while the
     * nightly flag is true only for "true" in any letter case. Build fields go through orEmpty, so
     * a null becomes an empty string. The sandbox flag and the cookie prefix are fixed here and
     * cannot be set by a property.
     */
    fun createEnvironment(deviceType: DeviceType): Environment = Environment(
        buildType = Environment.BuildType.valueOf(setting("buildType", "RELEASE")),
        buildEnvironment = Environment.BuildEnvironment.valueOf(setting("buildEnvironment", "PROD")),
        isNightlyBuild = setting("nightly", "false").toBoolean(),
        systemInfo = Environment.SystemInfo(
            manufacturer = Build.MANUFACTURER.orEmpty(),
            model = Build.MODEL.orEmpty(),
            osRelease = Build.VERSION.RELEASE.orEmpty(),
        ),
        // The feature set is the build's flavour (this build is "mpa", as its generated factory names say),
        // not the device's: a TV running the mobile build gets the wrong-app screen.
        featureSet = Environment.FeatureSet.valueOf(setting("featureSet", "MPA")),
        authConfig = Environment.AuthConfig(
            clientId = key("auth.clientId"),
            redirectUri = setting("auth.redirectUri", "de.elletec.plus://oauth"),
            openIdConfigUri = endpoint("auth.openIdConfig", "auth/.well-known/openid-configuration"),
            tokenEndpoint = endpoint("auth.token", "auth/token"),
            authorizationEndpoint = endpoint("auth.authorization", "auth/authorize"),
            deviceAuthorizationEndpoint = endpoint("auth.deviceAuthorization", "auth/device"),
            logoutEndpoint = endpoint("auth.logout", "auth/logout"),
            userInfoEndpoint = endpoint("auth.userInfo", "auth/userinfo"),
            accountEndpoint = endpoint("auth.account", "account"),
            tvGrantType = setting("auth.tvGrantType", "urn:ietf:params:oauth:grant-type:device_code"),
            scope = setting("auth.scope", "openid"),
            accountOptInEndpoint = endpoint("auth.accountOptIn", "account/optin"),
        ),
        guestConfig = Environment.GuestConfig(
            clientId = key("guest.clientId"),
            clientSecret = key("guest.clientSecret"),
            grantType = setting("guest.grantType", "client_credentials"),
            tokenEndpoint = endpoint("guest.token", "auth/token"),
            authorizationEndpoint = endpoint("guest.authorization", "auth/authorize"),
        ),
        telekomSSIConfig = Environment.TelekomSSIConfig(
            clientId = key("telekom.clientId"),
            scope = setting("telekom.scope", "openid"),
            grantType = setting("telekom.grantType", "urn:ietf:params:oauth:grant-type:token-exchange"),
            subjectIssuer = setting("telekom.subjectIssuer", "telekom"),
            tokenEndpoint = endpoint("telekom.token", "auth/token"),
            authorizationEndpoint = endpoint("telekom.authorization", "auth/authorize"),
        ),
        unleashConfig = Environment.UnleashConfig(
            appName = setting("unleash.appName", "plus-android"),
            proxyUrl = endpoint("unleash.proxy", "unleash/proxy"),
            clientKey = key("unleash.clientKey"),
            environment = setting("unleash.environment", "production"),
        ),
        sourcePointConfig = Environment.SourcePointConfig(
            accountId = setting("sourcePoint.accountId", "0").toInt(),
            privacyManagerId = key("sourcePoint.privacyManagerId"),
            propertyId = setting("sourcePoint.propertyId", "0").toInt(),
            propertyName = setting("sourcePoint.propertyName", "127.0.0.1"),
            cookieConfig = Environment.CookieConfig(domain = setting("cookie.domain", "127.0.0.1"), prefix = null),
        ),
        adjustConfig = Environment.AdjustConfig(appToken = key("adjust.appToken"), sandboxModeEnabled = true),
        apiEndpoints = Environment.ApiEndpoints(
            auth = endpoint("api.auth", "auth/"),
            deezer = endpoint("api.deezer", "deezer/"),
            tracking = endpoint("api.tracking", "tracking/"),
            mediaEvent = endpoint("api.mediaEvent", "mediaevent/"),
            partnerService = endpoint("api.partnerService", "partner/"),
            musicPurposeManagedHeartbeat = endpoint("api.musicHeartbeat", "heartbeat/music/"),
            podcastHeartbeat = endpoint("api.podcastHeartbeat", "heartbeat/podcast/"),
            audiobooksListenProgress = endpoint("api.audiobooksListenProgress", "audiobooks/progress/"),
            vodHeartbeatTracking = endpoint("api.vodHeartbeat", "heartbeat/vod/"),
            videoLiveStreamHeartbeatTracking = endpoint("api.liveHeartbeat", "heartbeat/live/"),
            errorLogger = endpoint("api.errorLogger", "errorlog/"),
            dynamicStrings = endpoint("api.dynamicStrings", "strings/"),
        ),
        graphQLEndpoints = Environment.GraphQLEndpoints(
            rtlUrl = endpoint("graphql.main", "graphql"),
            deezerUrl = endpoint("graphql.music", "music/graphql"),
        ),
        webShareUrl = endpoint("webShare", "share/"),
        youthProtectionPinUrl = endpoint("youthProtectionPin", "youthprotection/pin"),
        youthProtectionFaqUrl = endpoint("youthProtectionFaq", "youthprotection/faq"),
        creditOverviewUrl = endpoint("creditOverview", "credits"),
        appVersionName = setting("appVersionName", "1.0"),
        appVersionCode = setting("appVersionCode", "1").toLong(),
        appPackageName = setting("appPackageName", "de.elletec.plus"),
        playerClientIdentifiers = Environment.PlayerClientIdentifiers(
            watch = key("player.watch"),
            radio = key("player.radio"),
            podcast = key("player.podcast"),
            audiobook = key("player.audiobook"),
        ),
        castAppId = key("castAppId"),
        amazonPartnerId = key("amazonPartnerId"),
        hemConfig = Environment.HemConfig(
            mailBaseUrl = endpoint("hem.mail", "hem/mail/"),
            adAllianceBaseUrl = endpoint("hem.adAlliance", "hem/ad/"),
        ),
    )
}
