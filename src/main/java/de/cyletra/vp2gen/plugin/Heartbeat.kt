/*
 * Builds a TrackingEvent from a running heartbeat number, the config's app name, the State, and
 * the builder's device type and user status. It sends the event's map as query parameters of a GET
 * to the endpoint. A run without an endpoint, after termination, or without a video sequence sends
 * nothing and keeps the number; each sent run uses the current number and then raises it.
 * finished() follows right after queuing, without waiting for the reply.
 */
package de.cyletra.vp2gen.plugin

import android.net.Uri
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.State
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * Sends a numbered heartbeat (the TrackingEvent's parameters as a GET query) each time it runs; the broker
 * decides how often.
 */
class Heartbeat private constructor(builder: Builder) : AbstractPlugin() {
    private val playerConfig = builder.playerConfig
    private val httpClient = builder.httpClient ?: OkHttpClient()
    private val endpoint = builder.endpoint
    private val deviceType = builder.deviceType
    private val userStatus = builder.userStatus
    /**
     * Kept per plugin instance and never reset here: the first heartbeat carries 0, the next 1,
     * and so on.
     */
    private var heartbeatNumber = 0

    override fun execute(videoPlayer: ExoPlayer?, cutlistController: CutlistController?, state: State?) {
        val endpoint = endpoint ?: return finished()
        if (wasTerminated || state?.playerState?.videoSequence == null) return finished()
        val event = TrackingEvent().apply {
            heartbeat = heartbeatNumber.toString()
            offer = playerConfig.appName
            videoState = state
            setDeviceType(deviceType)
            setUserStatus(userStatus)
        }
        val url = endpoint.buildUpon().apply { event.map.forEach { (key, value) -> appendQueryParameter(key, value) } }
        // Raised after the event took its string copy, so a request that later fails still uses up
        // its number.
        heartbeatNumber++
        httpClient.newCall(Request.Builder().url(url.build().toString()).build()).enqueue(object : Callback {
            // Failures are only logged; the heartbeat is not resent.
            override fun onFailure(call: Call, e: IOException) {
                Timber.w(e, "heartbeat failed")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
        finished()
    }

    /**
     * The config is required. Device type and user status default to DEFAULT, and the endpoint
     * stays null.
     */
    class Builder(internal val playerConfig: PlayerConfig) {
        internal var httpClient: OkHttpClient? = null
        internal var endpoint: Uri? = null
        internal var deviceType: TrackingEvent.DeviceType = TrackingEvent.DeviceType.DEFAULT
        internal var userStatus: TrackingEvent.UserStatus = TrackingEvent.UserStatus.DEFAULT

        fun setHttpClient(httpClient: OkHttpClient) = apply { this.httpClient = httpClient }

        fun setEndpoint(endpoint: Uri) = apply { this.endpoint = endpoint }

        fun setDeviceType(deviceType: TrackingEvent.DeviceType) = apply { this.deviceType = deviceType }

        fun setUserStatus(userStatus: TrackingEvent.UserStatus) = apply { this.userStatus = userStatus }

        fun build() = Heartbeat(this)
    }
}
