/*
 * Collects its settings in a mutable Builder. On each run it turns them, plus the State's error
 * and play position, into one JSON object and posts it with OkHttp. The request is queued
 * asynchronously and execute does not wait for it: the error callback and finished() follow right
 * after queuing, and the HTTP outcome only reaches the log. With no endpoint, or once
 * wasTerminated is set, nothing is posted, but the callback and finished() still run, so the
 * callback hears of each run either way.
 */
package de.cyletra.vp2gen.plugin

import android.net.Uri
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.interfaces.NetworkOperationInterface
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.PlayerError
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.ui.PlayerFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

/**
 * Runs on each player error: posts a JSON report (content, device, page, network, versions, the error and the
 * LogWriter's log) to the error-reporting endpoint and tells the error callback.
 */
class ErrorReporting private constructor(builder: Builder) : AbstractPlugin() {
    /**
     * Holds the Builder itself, not copies of its values. Its internal vars are read at each
     * execute, so setters called on the same builder after build() change later reports.
     */
    private val b = builder

    override fun execute(videoPlayer: ExoPlayer?, cutlistController: CutlistController?, state: State?) {
        val endpoint = b.endpoint
        if (endpoint != null && !wasTerminated) {
            val error = state?.playerError
            // org.json drops a key whose value is null, so unset optional fields and a missing
            // State leave their keys out, while free and livestream are always sent. The error
            // text uses PlayerError's message first and otherwise the wrapped throwable's message.
            val report = JSONObject()
                .put("contentId", b.contentId)
                .put("device", b.device?.name)
                .put("page", b.page)
                .put("free", b.free)
                .put("livestream", b.livestream)
                .put("logLevel", b.logLevel?.name)
                .put("appVersion", b.appVersion)
                .put("playerVersion", b.playerVersion)
                .put("appName", b.playerConfig?.appName)
                .put("connection", b.networkOperationInterface?.getNetworkConnectionType())
                .put("userAgent", b.networkOperationInterface?.getUserAgent())
                .put("error", (error as? PlayerError)?.message ?: error?.throwable?.message)
                .put("position", state?.playerState?.currentPosition)
                .put("log", b.logWriter?.logEntriesAsString)
            // The endpoint Uri is turned into a string URL for OkHttp, and the report is sent as a
            // JSON POST body.
            val request = Request.Builder().url(endpoint.toString())
                .post(report.toString().toRequestBody("application/json".toMediaType())).build()
            (b.httpClient ?: OkHttpClient()).newCall(request).enqueue(object : Callback {
                // Failures are only logged; the report is not retried.
                override fun onFailure(call: Call, e: IOException) {
                    Timber.w(e, "error report failed")
                }

                // The answer is ignored; closing the response releases the connection back to the
                // client.
                override fun onResponse(call: Call, response: Response) {
                    response.close()
                }
            })
        }
        // Called whether or not a report went out, with the same state and controller, either of
        // which may be null.
        b.errorCallback?.errorOccured(state, cutlistController)
        finished()
    }

    /**
     * Sent by its name as the device field.
     */
    enum class DeviceType { SMARTPHONE, TABLET }

    /**
     * Sent by its name as the logLevel field.
     */
    enum class LogLevel { LIVE }

    /**
     * Told once per execute, after the report was queued or skipped.
     */
    interface VideoErrorListener {
        fun errorOccured(state: State?, cutlistController: CutlistController?)
    }

    /**
     * Every setter returns this builder for chaining. All values are optional, and build() checks
     * none of them.
     */
    class Builder {
        internal var contentId: String? = null
        internal var device: DeviceType? = null
        internal var endpoint: Uri? = null
        internal var playerFragment: PlayerFragment? = null
        internal var free = false
        /**
         * When left null, each execute creates a new OkHttpClient for its one request.
         */
        internal var httpClient: OkHttpClient? = null
        internal var livestream = false
        internal var page: String? = null
        internal var logLevel: LogLevel? = null
        internal var playerConfig: PlayerConfig? = null
        internal var networkOperationInterface: NetworkOperationInterface? = null
        /**
         * Its logEntriesAsString is read when the report is built, not when the writer is set.
         */
        internal var logWriter: LogWriter? = null
        internal var appVersion: String? = null
        internal var playerVersion: String? = null
        internal var errorCallback: VideoErrorListener? = null

        fun setContentId(contentId: String?) = apply { this.contentId = contentId }

        fun setDevice(device: DeviceType) = apply { this.device = device }

        fun setEndpoint(endpoint: Uri) = apply { this.endpoint = endpoint }

        fun setPlayerFragment(playerFragment: PlayerFragment?) = apply { this.playerFragment = playerFragment }

        fun setFree(free: Boolean) = apply { this.free = free }

        fun setHttpClient(httpClient: OkHttpClient) = apply { this.httpClient = httpClient }

        fun setLivestream(livestream: Boolean) = apply { this.livestream = livestream }

        fun setPage(page: String?) = apply { this.page = page }

        fun setLogLevel(logLevel: LogLevel) = apply { this.logLevel = logLevel }

        fun setPlayerConfig(playerConfig: PlayerConfig?) = apply { this.playerConfig = playerConfig }

        fun setNetworkOperationInterface(networkOperationInterface: NetworkOperationInterface) =
            apply { this.networkOperationInterface = networkOperationInterface }

        fun setLogWriter(logWriter: LogWriter) = apply { this.logWriter = logWriter }

        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }

        fun setPlayerVersion(playerVersion: String) = apply { this.playerVersion = playerVersion }

        fun setErrorCallback(errorCallback: VideoErrorListener) = apply { this.errorCallback = errorCallback }

        fun build() = ErrorReporting(this)
    }
}
