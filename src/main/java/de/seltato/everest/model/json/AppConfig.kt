/*
 * Holds the app-wide configuration as mutable properties: mostly nullable URLs, boolean flags and
 * lists. Three interval getters replace a zero or negative stored value with a default, so readers
 * never get a non-positive interval. Construction stamps the inherited timestamp with the current
 * time.
 */
package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData
import de.seltato.everest.model.pojo.MoreMenuItem
import de.seltato.everest.shared.model.Station

class AppConfig : AbstractData() {

    var invalidationKey: String? = null

    /**
     * The setter stores the raw value, but reading returns 60 when it is 0 or -5; a stored 30
     * reads back as 30.
     */
    var liveTvUpdateInterval = 0
        get() = if (field <= 0) 60 else field

    /**
     * Uses the same fallback rule as liveTvUpdateInterval, with 3600 as the default;
     * formatUpdateTimeInterval below works the same way.
     */
    var revalidateInterval = 0
        get() = if (field <= 0) 3600 else field

    var formatUpdateTimeInterval = 0
        get() = if (field <= 0) 3600 else field

    var isMaintenanceEnabled = false

    var maintenanceEnabledURL: String? = null
    var prideNexHost: String? = null
    var termsUrl: String? = null
    var privacyUrl: String? = null
    var registrationUrl: String? = null
    var isRegistrationAvailable = false
    var baseImage: String? = null
    var baseImageEpg: String? = null
    var baseImageFilm: String? = null
    var baseImageHash: String? = null
    var baseImageFormatLogo: String? = null
    var baseImageFormatMetaLogo: String? = null
    /**
     * Unlike the other URL fields, this one and the license server URL default to an empty string
     * and are typed non-null.
     */
    var baseStreamingURL = ""
    var playerLicenseServerUrl = ""
    var chromecastReceiverId: String? = null
    var listMoreMenu: List<MoreMenuItem> = ArrayList()

    var listStations: List<Station> = ArrayList()
    var playerTestStationIds: List<String> = ArrayList()

    var isExpiryDialog = false
    var pushNotificationBaseURL: String? = null
    var isContinousPlay = false

    var forceUpdateVersionCode = 0
    var forceUpdateURL: String? = null
    var ffcEntryUrlString: String? = null
    var baseHeartBeatReportingURL: String? = null
    var baseConcurrencyURL: String? = null
    var streamingErrorReportingURL: String? = null
    var ignoreAdOptOut = false
    var isToggoAdvertising = false
    var useInAppPaymentRegistration = false

    var isValid = false
    var noAds = false

    var isBitmovin = false
    var isNielsen = false
    var privacyOptionsAdVisible = false
    var privacyOptionsPushVisible = false

    init {
        // Records the creation time in milliseconds since the epoch, taken from the wall clock.
        timestamp = System.currentTimeMillis()
    }
}
