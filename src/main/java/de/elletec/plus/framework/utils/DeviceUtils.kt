/*
 * Stateless helpers that classify the running device and derive client identifiers. getDeviceType
 * first asks the UiModeManager whether the UI mode is television, then narrows TV devices by a
 * system feature and Build.BRAND and mobile devices by a boolean resource. getRciClientId is keyed
 * by the build's feature set instead, so it repeats the brand checks but not the feature check.
 */
package de.elletec.plus.framework.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.core.content.ContextCompat
import de.elletec.plus.environment.Environment

/**
 * Collection of matching functions for the device used: return or check for TV/Phone
 */
object DeviceUtils {

    private const val FIRE_TV_SYSTEM_FEATURE_IDENTIFIER = "amazon.hardware.fire_tv"

    private const val FIRE_OS_INTEGRATION_SDK_IDENTIFIER = "com.amazon.tv.developer.sdk.content"

    private const val RCI_CLIENT_ID_FIRE_TV = "rci:rtlplus:fire-tv"
    private const val RCI_CLIENT_ID_MAGENTA_TV = "rci:rtlplus:android-tv-magenta"
    private const val RCI_CLIENT_ID_VODAFONE_TV = "rci:rtlplus:android-tv-vodafone"
    private const val RCI_CLIENT_ID_TV = "rci:rtlplus:android-tv"
    private const val RCI_CLIENT_ID_MPA = "rci:rtlplus:android-mobile"

    private const val BUILD_MAGENTA_TV = "MagentaTV"
    private const val BUILD_VODAFONE_TV = "Vodafone"

    /**
     * Joins version code and name with a space; for example, code 1203 and name "5.2.0" give "1203
     * 5.2.0".
     */
    fun getClientVersion(environment: Environment): String {
        val clientBuild = environment.appVersionCode
        val clientVersion = environment.appVersionName
        return "$clientBuild $clientVersion"
    }

    /**
     * Only QATV and MPATV consult the brand; FIRETV maps directly and every other feature set gets
     * the mobile id.
     */
    fun getRciClientId(featureSet: Environment.FeatureSet): String {
        return when (featureSet) {
            Environment.FeatureSet.FIRETV ->
                RCI_CLIENT_ID_FIRE_TV

            Environment.FeatureSet.QATV, Environment.FeatureSet.MPATV ->
                when {
                    // The brand checks run in this order, and a brand matching neither falls to
                    // the generic TV id.
                    isMagentaTv() -> RCI_CLIENT_ID_MAGENTA_TV

                    isVodafoneTv() -> RCI_CLIENT_ID_VODAFONE_TV

                    else -> RCI_CLIENT_ID_TV
                }

            else -> RCI_CLIENT_ID_MPA
        }
    }

    fun isFireTv(context: Context): Boolean {
        // A null package manager yields false through the == true comparison.
        return context.packageManager?.hasSystemFeature(FIRE_TV_SYSTEM_FEATURE_IDENTIFIER) == true
    }

    fun isFtvIntegrationSdkSupportedOnDevice(context: Context): Boolean {
        // Short-circuits, so the SDK feature is only queried on devices that pass the earlier
        // feature check.
        return if (!isFireTv(context)) {
            false
        } else {
            context.packageManager.hasSystemFeature(FIRE_OS_INTEGRATION_SDK_IDENTIFIER)
        }
    }

    /**
     * Exact, case-sensitive comparison with Build.BRAND.
     */
    fun isMagentaTv(): Boolean = Build.BRAND == BUILD_MAGENTA_TV

    fun isVodafoneTv(): Boolean = Build.BRAND == BUILD_VODAFONE_TV

    fun isTabletDevice(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    fun isTvDevice(context: Context): Boolean =
        (ContextCompat
            .getSystemService(context, UiModeManager::class.java) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * Decides by sealed subtype without querying the system; it shares its name with the Context
     * overload, and Kotlin picks between them by receiver type.
     */
    fun DeviceType.isTvDevice(): Boolean =
        when (this) {
            is DeviceType.Tv -> true
            else -> false
        }

    /**
     * Only Phone returns false.
     */
    fun DeviceType.isTabletOrTvDevice(): Boolean =
        when (this) {
            DeviceType.Tablet -> true
            else -> this.isTvDevice()
        }

    fun DeviceType.isMobileDevice(): Boolean =
        when (this) {
            is DeviceType.Mobile -> true
            else -> false
        }

    fun getDeviceType(context: Context): DeviceType =
        if (isTvDevice(context)) {
            getTvDeviceType(context)
        } else {
            getMobileDeviceType(context)
        }

    /**
     * The system feature is checked before the brands, so a device matching both gets the
     * feature's type.
     */
    private fun getTvDeviceType(context: Context): DeviceType.Tv =
        when {
            isFireTv(context) -> DeviceType.FireTv

            isMagentaTv() -> DeviceType.MagentaTv

            isVodafoneTv() -> DeviceType.Vodafone

            else -> DeviceType.AndroidTv
        }

    private fun getMobileDeviceType(context: Context): DeviceType.Mobile =
        when {
            isTabletDevice(context) -> DeviceType.Tablet

            else -> DeviceType.Phone
        }
}
