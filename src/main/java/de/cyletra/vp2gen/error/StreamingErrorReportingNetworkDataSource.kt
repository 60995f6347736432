/*
 * Builds a streaming-error report as URL query parameters and sends it with a fire-and-forget HTTP
 * GET. A call to report starts a background coroutine, which checks the remote config switch,
 * reads the endpoint, then has appendUrlParams turn the map from buildError into a query string.
 * buildError mixes fixed values, device data, config values from the injected providers and, when
 * present, the player state and error. The only state reused across reports is the fields set at
 * construction and the single OkHttp client.
 */
package de.cyletra.vp2gen.error

import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.interfaces.NetworkOperationProvider
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.util.DeviceDetection

import java.io.IOException
import java.net.URLEncoder
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.inject

import timber.log.Timber

/**
 * The providers, scope and device detection come from Koin, so they must be registered before this
 * class is used.
 */
class StreamingErrorReportingNetworkDataSource :
    PlayerCoreContextAwareKoinComponent {

    companion object {
        private const val KEY_BITRATE_OBSERVED = "observed"
        private const val KEY_BITRATE_INDICATED = "indicated"
        private const val KEY_FILE = "videofile"
        private const val KEY_URL = "videourl"
        private const val KEY_BUFFERFILLED = "bufferfilled"
        private const val KEY_BUFFEREMPTY = "bufferempty"
        private const val KEY_TIMECODE = "timecode"
        private const val KEY_CONTAINER = "streamingcontainer"
        private const val KEY_ERRORCODE = "errorcode"
        private const val KEY_ERRORDETAILS = "errordetails"
        private const val KEY_DRMTYPE = "drmtype"
        private const val KEY_PAY = "pay"
        private const val KEY_CONTENTID = "contentid"
        private const val KEY_PAGEURL = "pageurl"
        private const val KEY_PLAYERURL = "playerurl"
        private const val KEY_OFFER = "offer"
        private const val KEY_NETTYPE = "nettype"
        private const val KEY_LIVESTREAM = "islivestream"
        private const val KEY_DEVICE = "device"
        private const val KEY_OSVERSION = "osversion"
        private const val KEY_DEVICETYPE = "devicetype"
        private const val KEY_APPVERSION = "appversion"
        private const val KEY_LIBVERSION = "libversion"
        private const val KEY_PLAYERVERSION = "playerversion"
        private const val KEY_SESSIONID = "sessionid"
        private const val KEY_USERAGENT = "useragent"
        private const val KEY_LOGLEVEL = "debuglevel"
        private const val KEY_SESSIONTIME = "sessiontime"
        private const val KEY_USER_VISIBILITY = "isvisible"

        private const val VALUE_EMPTY = ""
    }

    /**
     * Injected lazily by Koin, so each provider is resolved on first use rather than at
     * construction.
     */
    private val playerConfigProvider by inject<PlayerConfigProvider>()
    private val playerRemoteConfigProvider by inject<PlayerRemoteConfigProvider>()
    private val deviceDetection by inject<DeviceDetection>()
    private val videoConfigProvider by inject<PlayerVideoConfigProvider>()
    private val coroutineScope by inject<CoroutineScope>()
    private val networkOperationProvider by inject<NetworkOperationProvider>()

    private val dispatcher = Dispatchers.IO
    /**
     * One client per instance, reused by every report, so calls share its connection pool.
     */
    private var httpClient: OkHttpClient = OkHttpClient()

    private val playerVersion = "2.18.3"
    private val logLevel = LogLevel.LIVE
    /**
     * This initializer reads deviceDetection during construction. isTV is checked before isTablet,
     * so a device that reports both is sent as FireTV.
     */
    private val device: DeviceType = when {
        deviceDetection.isTV -> DeviceType.FIRE_TV
        deviceDetection.isTablet -> DeviceType.TABLET
        else -> DeviceType.SMARTPHONE
    }
    /**
     * Starts false and is not changed in this class, so pay is sent as 1 unless isFree is set
     * elsewhere.
     */
    private var isFree = false
    private val appVersion = "83.0.5"

    private suspend fun appendUrlParams(
        url: String,
        state: State?,
        sessionId: String?,
        sessionStartTS: Long?
    ): String {
        // Entries with a null value add no key or value, but "&" still follows every entry, so the
        // string always ends with "&". For example, device "a b" gives "device=a+b&". HashMap
        // iteration order is not fixed, so parameter order can differ between reports.
        with(StringBuilder()) {
            append("?")
            buildError(state, sessionId, sessionStartTS).forEach {
                it.value?.run {
                    append(it.key)
                    append("=")
                    append(URLEncoder.encode(this, "UTF-8"))
                }
                append("&")
            }
            return url + this
        }
    }

    /**
     * Device and device type are always present. Session keys are added only when their arguments
     * are non-null. Provider lookups are suspending calls, so the map is built inside the
     * coroutine.
     */
    private suspend fun buildError(
        state: State?,
        sessionId: String?,
        sessionStartTS: Long?
    ) = hashMapOf<String, String?>(
        KEY_DEVICE to android.os.Build.DEVICE,
        KEY_DEVICETYPE to device.value
    ).apply {
        sessionId?.run { put(KEY_SESSIONID, sessionId) }
        // Elapsed time is now minus the start, measured in Date milliseconds. For example, a start
        // of 1000 and a now of 4000 gives "3000".
        sessionStartTS?.run {
            put(
                KEY_SESSIONTIME,
                (Date().time - sessionStartTS).toString()
            )
        }
        put(KEY_PAGEURL, page())
        put(KEY_APPVERSION, appVersion)
        put(KEY_PLAYERURL, VALUE_EMPTY)
        put(KEY_PLAYERVERSION, playerVersion)
        put(KEY_OSVERSION, android.os.Build.VERSION.RELEASE)
        put(KEY_LIBVERSION, "83.0.5")
        put(KEY_OFFER, getPlayerConfig().client.appName)
        put(KEY_NETTYPE, networkOperationProvider.getNetworkConnectionType())
        put(KEY_LOGLEVEL, logLevel.value.toString())
        put(KEY_USERAGENT, networkOperationProvider.getUserAgent())
        put(
            KEY_CONTENTID,
            contentId()
        )
        put(KEY_PAY, (if (isFree) 0 else 1).toString())
        put(KEY_LIVESTREAM, if (isLivestream()) "yes" else "no")
        put(KEY_BITRATE_OBSERVED, "2134567")
        put(KEY_BITRATE_INDICATED, "2134567")

        // Player-dependent keys are added only when a state is passed. Without one, the report
        // carries only device, session and config data.
        state?.run {
            playerState.run {
                // "yes" only at exactly 100 percent. Any other value, for example 99, gives "no".
                put(KEY_BUFFERFILLED, if (bufferingPercentage == 100) "yes" else "no")
                put(KEY_TIMECODE, currentPosition.toString())

                val manifest = videoConfigProvider.getSelectedManifest()
                // The same manifest URL fills both videourl and videofile. If no manifest is
                // selected, neither key is sent.
                manifest?.url?.run {
                    put(KEY_URL, this.toString())
                    put(KEY_FILE, this.toString())
                }
            }
            // Error code is the throwable's simple class name, and details are its message, which
            // may be null and then dropped from the query. isvisible is sent only alongside an
            // error.
            playerError?.run {
                put(KEY_ERRORCODE, throwable::class.java.simpleName)
                put(KEY_ERRORDETAILS, throwable.message)
                put(KEY_USER_VISIBILITY, "yes")
            }

            put(KEY_BUFFEREMPTY, "null")
            put(KEY_CONTAINER, "na")
            put(KEY_DRMTYPE, "none")
        }
    }

    /**
     * When true, report returns before building or sending anything.
     */
    private suspend fun cancelNoise(): Boolean =
        playerRemoteConfigProvider.getRemoteConfig().streamingError.cancelNoise

    private suspend fun contentId(): String? = getVideoConfig()?.meta?.id

    private suspend fun getPlayerConfig(): PlayerConfig = playerConfigProvider.getPlayerConfig()

    private suspend fun getVideoConfig(): VideoConfig? = videoConfigProvider.getVideoConfig()

    /**
     * A missing video config counts as not a livestream.
     */
    private suspend fun isLivestream(): Boolean = getVideoConfig()?.isLivestream() ?: false

    private suspend fun page() = getVideoConfig()?.meta?.ivw

    /**
     * Returns as soon as the coroutine is launched. The network call runs on the IO dispatcher
     * inside the injected scope, so callers never wait for it.
     */
    suspend fun report(state: State, sessionId: String?, sessionStartTS: Long?) {
        // Sends the report in the background unless the remote config suppresses it
        coroutineScope.launch(dispatcher) {
            if (cancelNoise())
                return@launch

            // The remote config is read a second time here, separately from the cancelNoise check.
            val endpoint = playerRemoteConfigProvider.getRemoteConfig().streamingError.endpoint
            val url = appendUrlParams(endpoint, state, sessionId, sessionStartTS)
            val request = Request.Builder()
                .url(url)
                .get()
            Timber.d("ErrorReporting: %s", url)

            // enqueue runs the call on OkHttp's own threads. Failures are only logged, and nothing
            // is reported back to the caller.
            httpClient.newCall(request.build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is ignored, and closing the response releases its connection back
                    // to the pool.
                    response.close()
                }
            })
        }
    }

    /**
     * value is the string sent as devicetype.
     */
    enum class DeviceType(val value: String) {
        FIRE_TV("FireTV"),
        SMARTPHONE("phone"),
        TABLET("tablet")
    }

    /**
     * value is sent as debuglevel, and this class always uses LIVE, which is 0.
     */
    enum class LogLevel(val value: Int) {
        LIVE(0),
        DEBUG(2)
    }
}
