/*
 * Classifies the running device once, in init, into a DeviceType with a SubType, then answers
 * queries about it. The TV-platform system feature is checked first and picks a subtype from
 * Build.MODEL. Otherwise a television UI mode or an ATV emulator product makes the device
 * ANDROID_TV, and a brand check picks its subtype. Otherwise the screen_type string resource
 * chooses between phone, tablet and TV. The is* properties read only the stored type and subType,
 * while the other properties read Build fields or display metrics on every access.
 */
package de.cyletra.vp2gen.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import java.util.Locale

class DeviceDetection(private val context: Context) : PlayerCoreContextAwareKoinComponent {

    enum class DeviceType {
        UNKNOWN, MOBILE_DEVICE, ANDROID_TV, FIRE_TV;

        /**
         * This value lives on the enum constant itself, so there is one per constant, shared by
         * every DeviceDetection instance in the process; assigning it through type changes what
         * all instances see.
         */
        var subType = SubType.UNKNOWN

        fun toDeviceTypeString(): String {
            return when (this) {
                FIRE_TV -> "firetv"
                ANDROID_TV -> "androidtv"
                else -> "android"
            }
        }
    }

    enum class SubType {
        UNKNOWN, FIRE_TV_STICK_1GEN, FIRE_TV_BOX_1GEN, FIRE_TV_STICK_2GEN,
        FIRE_TV_STICK_3GEN, FIRE_TV_STICK_4K_MAX_1GEN, FIRE_TV_STICK_LITE_1GEN, FIRE_TV_3GEN,
        TABLET, PHONE, FIRE_TV_STICK_4K, MAGENTA_TV_BOX, MAGENTA_TV_STICK
    }

    /**
     * Declared before init so it already holds UNKNOWN when init runs; init only replaces it, and
     * the later steps run only while it is still UNKNOWN.
     */
    var type = DeviceType.UNKNOWN

    /**
     * Matches Build.MODEL exactly against the companion's model codes; any code not listed,
     * including one that differs only in case, yields UNKNOWN.
     */
    private fun getFireDeviceSubType(): SubType = when (Build.MODEL) {
        FIRE_TV_BOX_1GEN -> SubType.FIRE_TV_BOX_1GEN
        FIRE_TV_STICK_1GEN -> SubType.FIRE_TV_STICK_1GEN
        FIRE_TV_3GEN -> SubType.FIRE_TV_3GEN
        FIRE_TV_STICK_2GEN -> SubType.FIRE_TV_STICK_2GEN
        FIRE_TV_STICK_3GEN -> SubType.FIRE_TV_STICK_3GEN
        FIRE_TV_STICK_4K -> SubType.FIRE_TV_STICK_4K
        FIRE_TV_STICK_LITE_1GEN -> SubType.FIRE_TV_STICK_LITE_1GEN
        FIRE_TV_STICK_4K_MAX_1GEN -> SubType.FIRE_TV_STICK_4K_MAX_1GEN
        else -> SubType.UNKNOWN
    }

    init {
        val isFireTvDevice = isFireTvDevice
        if (isFireTvDevice) {
            type = DeviceType.FIRE_TV
            type.subType = getFireDeviceSubType()
        }
        // Either a television UI mode or an emulator whose product name holds both marker strings
        // counts as Android TV, but only if the feature check above did not already set FIRE_TV.
        val isAndroidTvDevice = isTvMode || isATVEmulator
        if (type == DeviceType.UNKNOWN && !isFireTvDevice && isAndroidTvDevice) {
            type = DeviceType.ANDROID_TV
            type.subType = androidTvSubTypes
        }
        // Fallback for every other device: an unrecognised screen_type value still yields
        // MOBILE_DEVICE with PHONE.
        if (type == DeviceType.UNKNOWN) {
            type = deviceType(context.getString(R.string.screen_type))
        }
    }

    /**
     * With the matching brand, a model in MAGENTA_TV_STICK_MODELS gives the stick subtype and any
     * other model gives the box subtype; other brands give UNKNOWN.
     */
    private val androidTvSubTypes: SubType
        get():SubType = if (isMagenta) {
            if (MAGENTA_TV_STICK_MODELS.contains(Build.MODEL)) SubType.MAGENTA_TV_STICK else SubType.MAGENTA_TV_BOX
        } else
            SubType.UNKNOWN

    private val isFireTvDevice: Boolean
        get() = context.packageManager.hasSystemFeature(AMAZON_FEATURE_FIRE_TV)

    private val isTvMode: Boolean
        get() = (context.getSystemService(Context.UI_MODE_SERVICE)
                as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    val isAndroidTv: Boolean
        get() = type == DeviceType.ANDROID_TV

    val isFireTV: Boolean
        get() {
            return type == DeviceType.FIRE_TV
        }

    val isTV: Boolean
        get() {
            return isAndroidTv || isFireTV
        }

    val isMagentaTv: Boolean
        get() {
            return isAndroidTv && (type.subType == SubType.MAGENTA_TV_BOX || type.subType == SubType.MAGENTA_TV_STICK)
        }
    val isMagentaTvBox: Boolean
        get() {
            return isAndroidTv && type.subType == SubType.MAGENTA_TV_BOX
        }
    val isMagentaTvStick: Boolean
        get() {
            return isAndroidTv && type.subType == SubType.MAGENTA_TV_STICK
        }

    val isTablet: Boolean
        get() {
            return type == DeviceType.MOBILE_DEVICE && type.subType == SubType.TABLET
        }

    val isPhone: Boolean
        get() {
            return type == DeviceType.MOBILE_DEVICE && type.subType == SubType.PHONE
        }

    /**
     * Maps the resource value in two steps, first to a type string and subtype, then to the enum.
     * For example, "small_tablet_landscape" gives MOBILE_DEVICE with TABLET, while "television"
     * gives ANDROID_TV and leaves its subType untouched, so it keeps whatever was last assigned.
     */
    private fun deviceType(screenType: String): DeviceType {
        var type ="mobile"
        var subType = SubType.PHONE
        when (screenType) {
            "small_phone", "big_phone", "small_tablet_portrait" -> {
                type = "mobile"
                subType = SubType.PHONE
            }
            "big_tablet_landscape", "big_tablet_portrait", "small_tablet_landscape" -> {
                type = "mobile"
                subType = SubType.TABLET
            }
            "television" -> {
                type = "tv"
            }
        }
        var typea = DeviceType.MOBILE_DEVICE

        when (type) {
            "mobile" -> {
                typea = DeviceType.MOBILE_DEVICE
                typea.subType = subType
            }
            "tv" -> typea = DeviceType.ANDROID_TV
        }

        return typea
    }

    companion object {
        const val AMAZON_FEATURE_FIRE_TV = "amazon.hardware.fire_tv"
        const val MAGENTA_TV_BRAND = "MagentaTV"
        // Amazon Fire TV model codes as reported by Build.MODEL
        const val FIRE_TV_BOX_1GEN = "AFTB"
        const val FIRE_TV_STICK_1GEN = "AFTM"
        const val FIRE_TV_STICK_2GEN = "AFTT"
        const val FIRE_TV_STICK_3GEN = "AFTSSS"
        const val FIRE_TV_STICK_4K_MAX_1GEN = "AFTKA"
        const val FIRE_TV_STICK_LITE_1GEN = "AFTSS"
        const val FIRE_TV_3GEN = "AFTN"
        const val FIRE_TV_STICK_4K = "AFTMM"
        val MAGENTA_TV_STICK_MODELS = arrayOf("OTT-G1", "DV6067Y-T")
    }

    val androidOSVersion: String
        get() {
            return Build.VERSION.RELEASE
        }

    val androidVersion: Int
        get() {
            return Build.VERSION.SDK_INT
        }

    val buildModel: String
        get() {
            return Build.MODEL
        }

    val manufacturer: String
        get() {
            return Build.MANUFACTURER
        }

    val isMagenta: Boolean
        get() {
            return MAGENTA_TV_BRAND.equals(Build.BRAND, ignoreCase = true)
        }

    /**
     * Google SDK emulator images carry "sdk_google" in their product name.
     */
    private val isEmulator: Boolean
        get() {
            return Build.PRODUCT.contains("sdk_google", ignoreCase = false)
        }

    private val isATVEmulator: Boolean
        get() {
            // Both substring checks are case-sensitive, so product names that differ only in case
            // do not match.
            return isEmulator && Build.PRODUCT.contains("atv", ignoreCase = false)
        }

    val readableName: String
        get() {
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            // Avoids repeating the manufacturer when the model already contains it, ignoring case:
            // manufacturer "acme" with model "Acme X1" returns "Acme X1", while model "X1" returns
            // "ACME X1".
            return if (model.contains(manufacturer, ignoreCase = true)) {
                model
            } else {
                manufacturer.uppercase(Locale.getDefault()) + " " + model
            }
        }

    val screenHeight: Int
        get() {
            return context.resources.displayMetrics.heightPixels
        }

    val screenWidth: Int
        get() {
            return context.resources.displayMetrics.widthPixels
        }

    /**
     * Fire TV is tested before isTV because isTV is also true on Fire TV devices; swapping the two
     * branches would return "androidtv" there.
     */
    val transformScope get() = when {
        isFireTV      -> "fire"
        isTV          -> "androidtv"
        else -> "android"
    }

}
