/*
 * Builds integer-keyed values for Google Analytics reporting from the tracking configuration,
 * player state, device detection and the video configuration. The abstract class serves as a base
 * for reporting plugins. getMap assembles the entries that come from static configuration, while
 * protected helpers supply per-event values and clearing maps whose values are all null. Video
 * metadata helpers are suspend functions that ask the injected provider for the configuration on
 * every call, and they yield null values when no configuration exists.
 */
package de.cyletra.vp2gen.analytics

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.plugin.base.Plugin
import de.cyletra.vp2gen.util.DeviceDetection
import org.koin.core.component.inject
import java.util.Locale

abstract class GAReportingPlugin(protected val gaTracking: GATracking) : Plugin() {

    /**
     * Resolved through Koin on first access, not at construction, so the definition only has to be
     * registered before the first device-dependent value is read.
     */
    private val deviceDetection: DeviceDetection by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()

    private fun getBuildVersion(): Pair<Int, String> =
        11 to gaTracking.config.buildVersion

    private fun getDeviceType(): Pair<Int, String> =
        1 to mapDeviceName()

    private fun getGAClientID(): Pair<Int, String> =
        22 to gaTracking.config.analyticsClientId

    private fun getLoginStatus(): Pair<Int, String> =
        8 to gaTracking.config.loginStatus

    private fun getUserId(): Pair<Int, String>? =
        gaTracking.playerConfig.personalisationId?.let {
            124 to it
        }

    private fun getUserPayStats(): Pair<Int, String> =
        10 to gaTracking.config.userPayStatus

    private fun getUserProfileId(): Pair<Int, String> =
        21 to gaTracking.config.userProfileId

    private suspend fun getVideoConfig(): VideoConfig? = videoConfigProvider.getVideoConfig()

    private fun getVideoQuality(): Pair<Int, String> =
        27 to gaTracking.config.videoQuality

    /**
     * Phone is tested before TV, so a device reporting both becomes "Smartphone", and one
     * reporting neither falls through to "Tablet".
     */
    private fun mapDeviceName(): String {
        return if (deviceDetection.isPhone)
            "Smartphone"
        else if (deviceDetection.isTV)
            "Smart TV"
        else
            "Tablet"
    }

    /**
     * Shares key 34 with getContentBlock, so a caller putting both into one map keeps whichever it
     * adds last.
     */
    protected fun getAdBlock(): Pair<Int, String> =
        34 to "ad-block_1"

    protected fun getAdId(playerState: PlayerState?): Pair<Int, String?> =
        41 to playerState?.adId

    protected fun getAdSlot(adStartCounter: Int): Pair<Int, String> =
        40 to adStartCounter.toString()

    protected fun getCDClearingMap(): Map<Int, String?> {
        return getFieldClearingMap("CD_")
    }

    protected fun getCMClearingMap(): Map<Int, String?> {
        return getFieldClearingMap("CM_")
    }

    protected suspend fun getCategory() : String {
        val videoConfig = videoConfigProvider.getVideoConfig()
        // isLivestream() is compared with true, so a null answer and a missing configuration both
        // yield "videomessung".
        return if (videoConfig != null && videoConfig.isLivestream() == true)
            "livestreammessung"
        else
            "videomessung"
    }

    protected fun getChapter(): Pair<Int, String> {
        return 16 to "na"
    }

    protected fun getClientCustomDimensions(): Map<Int, String?> {
        // Each client dimension becomes a key, and a dimension absent from valueMap maps to null
        // rather than being dropped.
        return gaTracking.clientDimensions.associateWith {
            GATracking.valueMap[it]
        }
    }

    protected fun getContentBlock(): Pair<Int, String> =
        34 to "content-block_1"

    protected suspend fun getContentId(): Pair<Int, String?> =
        31 to getVideoConfig()?.meta?.id

    protected suspend fun getContentLength(): Pair<Int, String?> =
        37 to getVideoConfig()?.meta?.duration?.toString()

    protected suspend fun getContentTitle(): Pair<Int, String?> =
        33 to getVideoConfig()?.meta?.title

    // Maps every Fields constant whose name starts with the prefix, and each client dimension, to null
    protected fun getFieldClearingMap(prefix: String): Map<Int, String?> {
        // Reads Fields' declared fields by reflection, so a new constant with a matching prefix
        // joins the map without changes here. isAccessible permits reading non-public fields, and
        // get(null) reads each one as a static field.
        return GATracking.Companion.Fields::class.java.declaredFields
            .filter { it.name.startsWith(prefix) }
            .associate {
                it.isAccessible = true
                // A matching field whose value is not an Int fails this cast with
                // ClassCastException. Keys repeated by the client dimensions added after it are
                // harmless, since every value is null.
                it.get(null) as Int to null
            } + gaTracking.clientDimensions.associateWith { null }
    }

    protected suspend fun getFormat(): Pair<Int, String?> =
        24 to getVideoConfig()?.meta?.format

    protected suspend fun getGenre(): Pair<Int, String?> =
        29 to getVideoConfig()?.meta?.genre

    override fun getName(): String {
        return "GoogleAnalyticsBasicAnalyticsReporting"
    }

    /**
     * Same duration as getContentLength, but under key 38 instead of 37.
     */
    protected suspend fun getLength(): Pair<Int, String?> =
        38 to getVideoConfig()?.meta?.duration?.toString()

    protected suspend fun getLivestreamTitle(): Pair<Int, String?> =
        33 to getVideoConfig()?.meta?.title

    fun getMap(): Map<Int, String> {
        // Later entries replace earlier ones with the same key; for example, if commentMap held 8
        // to "x", it would overwrite the login status added here.
        return mutableMapOf(
            getDeviceType(),
            getLoginStatus(),
            getGAClientID(),
            getBuildVersion(),
            getVideoQuality(),
            getUserProfileId(),
            getUserPayStats(),
        ).apply {
            // The user id entry appears only when personalisationId is non-null; otherwise key 124
            // is simply absent.
            getUserId()?.let { put(it.first, it.second) }
            gaTracking.config.commentMap?.also { putAll(it) }
        }
    }

    protected suspend fun getPayStatus(): Pair<Int, String?> =
        15 to getVideoConfig()?.meta?.payStatus?.toString()?.lowercase(Locale.getDefault())

    protected fun getPlayerVersion(): Pair<Int, String> =
        30 to "70.1.4"

    protected fun getReportingVersion(): Pair<Int, String> =
        43 to "1.0.0"

    protected fun getSound(): Pair<Int, String?> =
        36 to GATracking.valueMap[36]

    protected suspend fun getStartType(): Pair<Int, String?> {
        return 32 to
                getVideoConfig()?.behavior?.startType?.toString()?.lowercase(Locale.getDefault())
    }

    protected suspend fun getStation(): Pair<Int, String?> =
        55 to getVideoConfig()?.meta?.station

    protected fun getStreamQuality(): Pair<Int, String?> =
        46 to
                GATracking.valueMap[46]

    /**
     * Ignores every event and reason; this class only supplies the helpers.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
    }
}
