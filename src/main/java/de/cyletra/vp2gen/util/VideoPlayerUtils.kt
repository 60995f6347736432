/*
 * Shared player helpers: formatting playback positions as clock text, building random digit
 * strings, reading app label and version, sorting the network into a ConnectionType, querying
 * Widevine DRM properties, and hiding system bars. Each DRM query opens its own FrameworkMediaDrm
 * and releases it before mapping the result. DRM failures go to the injected reporter and fall
 * back to "Unknown" or SECURITY_LEVEL_UNKNOWN. The HDCP string from getHdcpLevel is meant for
 * isHDCPLevelSupported, which treats that "Unknown" fallback as unsupported. The only shared state
 * is the reporter, which Koin's inject resolves lazily on first use.
 */
package de.cyletra.vp2gen.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.ConnectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

object VideoPlayerUtils : PlayerCoreContextAwareKoinComponent {
    private val playerErrorReportingProvider: PlayerErrorReportingProvider by inject()

    fun convertSecondsToTimeString(seconds: Long, durationInSeconds: Long): String {
        // Negative positions are clamped to zero, but the pattern still follows the duration:
        // "0:00:00" when the duration reaches one hour, else "0:00".
        if (seconds < 0 && durationInSeconds > 0) {
            return if (TimeUnit.SECONDS.toHours(durationInSeconds) > 0) {
                "0:00:00"
            } else {
                "0:00"
            }
        } else if (seconds < 0) {
            return "0:00"
        }

        val stringBuilder = StringBuilder()
        val normalizedHours = TimeUnit.SECONDS.toHours(seconds)
        // The duration, not the position, picks the pattern. For example, seconds=3725 with
        // duration=4000 gives "1:02:05". With duration=600 there is no hour field, so the same
        // 3725 becomes "62:05".
        if (TimeUnit.SECONDS.toHours(durationInSeconds) > 0) {
            stringBuilder.append(normalizedHours)
                .append(":")
                .append(
                    String.format(
                        Locale.getDefault(),
                        "%02d",
                        TimeUnit.SECONDS.toMinutes(seconds) -
                            TimeUnit.SECONDS.toHours(seconds) * 60
                    )
                )
        } else {
            // Without an hour field the minutes are not wrapped or padded, so 125 seconds gives
            // "2:05".
            stringBuilder.append(
                TimeUnit.SECONDS.toMinutes(seconds)
            )
        }
        // The seconds are always the remainder after whole minutes, padded to two digits. For
        // example, 3725 - 62*60 = 5 gives "05".
        stringBuilder.append(":")
            .append(
                String.format(
                    Locale.getDefault(),
                    "%02d",
                    TimeUnit.SECONDS.toSeconds(seconds) -
                        TimeUnit.SECONDS.toMinutes(seconds) * 60
                )
            )
        return stringBuilder.toString()
    }

    /**
     * Returns exactly length decimal digits, each drawn on its own. A zero or negative length
     * gives an empty string, because the range is empty.
     */
    fun generateCacheBuster(length: Int): String {
        val chars = "0123456789"
        val stringBuilder = StringBuilder()
        for (index in 0 until length) {
            stringBuilder.append(chars[Random().nextInt(chars.length)])
        }
        return stringBuilder.toString()
    }

    fun generateViewId(): Int {
        return View.generateViewId()
    }

    /**
     * A package that is not installed is logged and yields the literal "Unknown" instead of
     * throwing.
     */
    fun getAppName(context: Context, packageName: String): String {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            "Unknown"
        }
    }

    fun getAppVersionName(context: Context, packageName: String): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(packageName, 0)
            // An installed package with no versionName gives an empty string. This is distinct
            // from the "Unknown" returned for a missing package.
            pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            "Unknown"
        }
    }

    /**
     * Returns null when there is no ConnectivityManager, no active network, a transport other than
     * Wi-Fi or mobile, or a mobile subtype not listed below.
     */
    fun getConnectionType(context: Context): ConnectionType? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager
        connectivityManager?.let {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.let {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return ConnectionType.WIFI
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile subtypes are grouped into broad generations. EDGE, GPRS, UMTS and LTE
                    // keep their own values instead of going into a generation bucket.
                    return when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT -> ConnectionType.TYPE_2G
                        TelephonyManager.NETWORK_TYPE_CDMA -> ConnectionType.TYPE_2G
                        TelephonyManager.NETWORK_TYPE_EDGE -> ConnectionType.EDGE
                        TelephonyManager.NETWORK_TYPE_EHRPD -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_0 -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_A -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_B -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_GPRS -> ConnectionType.GPRS
                        TelephonyManager.NETWORK_TYPE_HSDPA -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_HSPA -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_HSPAP -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_HSUPA -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_IDEN -> ConnectionType.TYPE_2G
                        TelephonyManager.NETWORK_TYPE_LTE -> ConnectionType.LTE
                        TelephonyManager.NETWORK_TYPE_UMTS -> ConnectionType.UMTS
                        TelephonyManager.NETWORK_TYPE_GSM -> ConnectionType.TYPE_2G
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> ConnectionType.TYPE_3G
                        TelephonyManager.NETWORK_TYPE_IWLAN -> ConnectionType.TYPE_4G
                        // LTE carrier aggregation (hidden NETWORK_TYPE_LTE_CA)
                        19 -> ConnectionType.TYPE_4G
                        TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.TYPE_5G
                        else -> null
                    }
                }
            }
        }
        return null
    }

    fun getHdcpLevel(): String {
        val hdcpLevel = try {
            val mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
            // The inner finally releases the DRM session even if reading the property throws. The
            // exception then reaches the outer catches below.
            val hdcpLevelFromDrm = try {
                mediaDrm.getPropertyString("hdcpLevel")
            } finally {
                mediaDrm.release()
            }
            hdcpLevelFromDrm
        } catch (unsupportedDrmException: UnsupportedDrmException) {
            // The handlers run from specific to general. Whatever fails while creating or querying
            // the session is reported, and the method returns "Unknown".
            playerErrorReportingProvider.report(
                unsupportedDrmException,
                "Error by getting DHCPlevel"
            )
            "Unknown"
        } catch (mediaDrmStateException: MediaDrm.MediaDrmStateException) {
            playerErrorReportingProvider.report(
                mediaDrmStateException,
                "Error by getting DHCPlevel"
            )
            "Unknown"
        } catch (throwable: Throwable) {
            playerErrorReportingProvider.report(throwable, "Error by getting DHCPlevel")
            "Unknown"
        }

        return hdcpLevel
    }

    /**
     * Gets the widevine security level if it is available
     */
    fun getWidevineSecurityLevel(): Int {
        val level = try {
            val mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
            // The session is released before the string is mapped, so the session is never held
            // while the result is being interpreted.
            val securityLevelFromDrm = try {
                mediaDrm.getPropertyString("securityLevel")
            } finally {
                mediaDrm.release()
            }
            // Only "L1" and "L3" are recognised. Any other reported value, such as "L2", maps to
            // SECURITY_LEVEL_UNKNOWN.
            val securityLevelOfMediaDrm = when (securityLevelFromDrm) {
                "L1" -> SECURITY_LEVEL_ONE
                "L3" -> SECURITY_LEVEL_THREE
                else -> SECURITY_LEVEL_UNKNOWN
            }
            securityLevelOfMediaDrm
        } catch (unsupportedDrmException: UnsupportedDrmException) {
            playerErrorReportingProvider.report(
                unsupportedDrmException,
                "Error by getting Widevine security level. Security level is set to -1"
            )
            // Only UnsupportedDrmException and IllegalStateException are caught here;
            // MediaDrmStateException is a subclass of the latter. Other throwables reach the
            // caller.
            SECURITY_LEVEL_UNKNOWN
        } catch (illegalStateException: IllegalStateException) {
            playerErrorReportingProvider.report(
                illegalStateException,
                "Error by getting Widevine security level. Security level is set to -1"
            )
            SECURITY_LEVEL_UNKNOWN
        }
        return level
    }

    /**
     * Hide the system status bars and navigation buttons on full screen.
     */
    suspend fun hide(context: Context?) {
        // Window flags must be changed on the main thread, so the work is switched to
        // Dispatchers.Main. A null or non-Activity context does nothing.
        withContext(Dispatchers.Main) {
            // This snippet hides the system bars.
            if (context is Activity) {
                // Set the IMMERSIVE flag.
                context.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                        // With the sticky immersive flag, bars that the user swipes back in hide
                        // again on their own, without the app resetting the flags.
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    /**
     * Only these four strings count as unsupported, and "Unknown" is getHdcpLevel's fallback. Any
     * other string, including one not recognised, counts as supported.
     */
    fun isHDCPLevelSupported(hdcpLevel: String) = when (hdcpLevel) {
        "None", "Unknown", "", "Unprotected" -> false
        else -> true
    }

    fun isHighSpeedConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager
        // Only the Wi-Fi network's state is checked. A connected mobile network of any generation
        // returns false, as does a missing ConnectivityManager.
        val activeNetwork = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return activeNetwork != null && activeNetwork.isConnected
    }
}
