/*
 * Singleton holding app-wide state: build settings from initialize, the server app config and
 * localization (cached in memory and mirrored as JSON in preferences), and the advertising id. The
 * config and localization getters try memory first and fall back to the stored JSON, so data from
 * an earlier run is available before a new download. Saving a config also compares its
 * invalidation key with the stored one and may log the user out. The update, maintenance and
 * station queries read the in-memory config directly, so they see stored values only after
 * getAppConfig or saveAppConfig has run.
 */
package de.seltato.everest.domain

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import de.seltato.everest.domain.deserializer.LocalizationDeserializer.Localization
import de.seltato.everest.model.json.AppConfig
import de.seltato.everest.shared.model.Station
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.videoplayer.utils.Utils
import timber.log.Timber
import java.util.UUID

object AppSession {
    private var appConfig: AppConfig = AppConfig()
    private var localization: Localization? = null
    private var deviceId = ""

    private const val configPrefKey = "app_config"
    private const val logoutKeyPrefKey = "app_config_logout_key"
    private const val localizationPrefKey = "app_localization"
    private const val deviceIdPrefKey = "device_id"

    // configs
    var versionCode: Int = 0
        private set
    var limitAdTracking = false
    var configReady = false
    var debugMode: Boolean = false
        private set
    @JvmStatic
    var advertisingId: String = ""
    var advertisingIdAllowed: Boolean = false
    var userTrackingAllowed: Boolean = true
        private set
    var everestApiEndpoint: String = ""
        private set

    /** Identifies this run of the app to the concurrency service (check, heartbeat and stop of a playback). */
    val sessionKey: String = UUID.randomUUID().toString()
    var buildVariant: String = ""
        private set

    /**
     * Until this runs, versionCode, the endpoint, build variant, debug mode and
     * userTrackingAllowed keep their defaults of 0, empty, empty, false and true.
     */
    fun initialize(
        versionCode: Int,
        everestApiEndpoint: String,
        buildVariant: String,
        isDebug: Boolean,
        customTracking: Boolean
    ) {
        AppSession.versionCode = versionCode
        AppSession.everestApiEndpoint = everestApiEndpoint
        AppSession.buildVariant = buildVariant
        debugMode = isDebug
        userTrackingAllowed = customTracking
    }

    fun getAppConfig(): AppConfig {
        if (!appConfig.isValid) {
            val json = PrefsHelper.getString(configPrefKey)
            if (json != null) {
                Timber.d("getAppConfig: Prefs")
                // Gson builds a new instance from the stored JSON, which replaces the default one.
                // It is then marked valid so that later calls return it straight from memory.
                appConfig = Gson().fromJson(json, AppConfig::class.java)
                appConfig.isValid = true
            } else {
                appConfig.isValid = false
            }
        } else {
            Timber.d("getAppConfig: Memory")
        }

        return appConfig
    }

    fun saveAppConfig(appConfig: AppConfig) {
        AppSession.appConfig = appConfig
        AppSession.appConfig.isValid = true

        val json = AppSession.appConfig.toJson()
        Timber.d("setAppConfig: json: $json")
        PrefsHelper.saveString(configPrefKey, json)

        syncInvalidationKey(AppSession.appConfig)
    }

    private fun syncInvalidationKey(config: AppConfig) {
        // Without a stored user token there is no session to end, so the key is neither compared
        // nor stored.
        if (!hasUserToken()) return

        val savedKey = PrefsHelper.getString(logoutKeyPrefKey)
        val latestKey = config.invalidationKey
        // Logout happens only when a key was stored before and differs from the new one, e.g.
        // stored abc and new def. On the first save there is nothing to compare, so the key is
        // just stored. A null latest key leaves the stored key unchanged.
        if (savedKey != null && savedKey != latestKey) {
            NetworkServiceClient.logout()
        }
        latestKey?.let { PrefsHelper.saveString(logoutKeyPrefKey, it) }
    }

    fun getLocalization(): Localization? {
        if (localization == null) {
            val json = PrefsHelper.getString(localizationPrefKey)
            if (json != null) {
                Timber.d("getLocalization: Prefs")
                localization = Gson().fromJson(json, Localization::class.java)
            }
        } else {
            Timber.d("getLocalization: Memory")
        }

        return localization
    }

    fun saveLocalization(localization: Localization) {
        AppSession.localization = localization

        val json = localization.toJson()
        PrefsHelper.saveString(localizationPrefKey, json)
    }

    fun getDeviceId(): String {
        return PrefsHelper.getStringOrDefault(deviceIdPrefKey, "")
    }

    fun setDeviceId(deviceId: String) {
        AppSession.deviceId = deviceId
        PrefsHelper.saveString(deviceIdPrefKey, deviceId)
    }

    fun isAppReady(): Boolean {
        return getAppConfig().isValid && getLocalization() != null
    }

    fun isUpdateRequired(): Boolean {
        return isForceUpdateRequired() || isMaintenanceMode()
    }

    fun isForceUpdateRequired(): Boolean {
        Timber.d("isForceUpdatePageStatus: versionCode: $versionCode | getForceUpdateVersionCode: ${appConfig.forceUpdateVersionCode}")
        // The comparison is inclusive: with versionCode 120 and a forced version of 120 an update
        // is still required, and only 121 or higher passes.
        return versionCode <= appConfig.forceUpdateVersionCode
    }

    fun isMaintenanceMode(): Boolean {
        return appConfig.isMaintenanceEnabled
    }

    fun hasUserToken(): Boolean {
        return PrefsHelper.getString("user_token") != null
    }

    fun getClientId(): String {
        return PrefsHelper.getStringOrDefault("client_id", "na")
    }

    /**
     * Collects the ids of stations not marked live-TV-only, wraps each in double quotes and joins
     * them with commas, e.g. stations a and b give "a","b". An empty list gives an empty string.
     */
    fun getInactiveStationIds(): String {
        val listStationId = ArrayList<String>()
        appConfig.listStations.forEach { station: Station ->
            val stationId = station.stationId
            if (!station.isLiveTvOnly) {
                listStationId.add("\"$stationId\"")
            }
        }
        return listStationId.joinToString(",")
    }

    /**
     * Returns the configured stations whose URL is not empty.
     */
    fun getNonEmptyStations(): List<Station> {
        return appConfig.listStations.filter { it.url.isNotEmpty() }
    }

    fun fetchAdvertisingId(context: Context) {
        // The advertising id lookup blocks, so it runs on a new thread. advertisingId is written
        // from that thread when the lookup finishes, and readers may see the empty default until
        // then.
        Thread {
            var trackingAllowed = true
            var id: String
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                Timber.d("fetchAdvertisingId: ${adInfo.isLimitAdTrackingEnabled}")
                PrefsHelper.saveBoolean("ad_isLimitAdTrackingDisabled", !adInfo.isLimitAdTrackingEnabled)
                if (adInfo.isLimitAdTrackingEnabled) {
                    trackingAllowed = false
                }

                // A null id makes !! throw, and the catch below handles that like any other
                // failure by using the pseudo identifier.
                id = adInfo.id!!
            } catch (e: Exception) {
                // Falls back to a pseudo identifier when the advertising id can't be read
                Timber.e("fetchAdvertisingId: $e")
                id = Utils.getPseudoAdvertisementIdentifier(context)
            }

            PrefsHelper.saveString("advertisingId", id)

            // The raw id is always stored in preferences. The exposed advertisingId is empty only
            // when privacy ad options are shown and the user limited ad tracking; a failed lookup
            // keeps tracking allowed.
            advertisingId = if (appConfig.privacyOptionsAdVisible) {
                if (trackingAllowed) id else ""
            } else {
                id
            }
        }.start()
    }
}
