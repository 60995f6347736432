/*
 * Sends a GET to a plain string endpoint and leaves the decision of blocked or not to the parser.
 * Unlike the reporting plugins, finished() runs from the OkHttp callback, so the run lasts until
 * an answer or a failure arrives. Only a parser returning true stops the fragment and calls the
 * listener, both posted to the main looper. A failed request, a null body, a missing parser or a
 * false result lets playback continue.
 */
package de.cyletra.vp2gen.plugin

import android.os.Handler
import android.os.Looper
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.interfaces.OnGeoblockedListener
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.ui.PlayerFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * Asks the geo-blocking endpoint whether the video may play here. When the parser reads the answer as blocked,
 * playback stops and the callback is told (on the main thread).
 */
class GeoblockCheck private constructor(builder: Builder) : AbstractPlugin() {
    private val endpoint = builder.endpoint
    private val fragment = builder.fragment
    private val parser = builder.parser
    private val httpClient = builder.httpClient ?: OkHttpClient()
    private val callback = builder.callback
    /**
     * OkHttp calls back on its own threads, so the fragment and the listener are reached only
     * through this main-thread handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(videoPlayer: ExoPlayer?, cutlistController: CutlistController?, state: State?) {
        val endpoint = endpoint
        if (endpoint == null || wasTerminated) return finished()
        httpClient.newCall(Request.Builder().url(endpoint).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.w(e, "geoblocking check failed")
                finished()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even when reading the body throws.
                val body = response.use { it.body?.string() }
                if (body != null && parser?.parseGeoblockResponse(body) == true) {
                    // finished() follows right after posting, without waiting for the posted block
                    // to stop playback.
                    mainHandler.post {
                        fragment?.stopExecution()
                        callback?.onGeoblocked()
                    }
                }
                finished()
            }
        })
    }

    interface GeoblockResponseParser {
        fun parseGeoblockResponse(bodyJson: String): Boolean
    }

    class Builder {
        /**
         * Passed as is to Request.Builder.url, which throws IllegalArgumentException for a string
         * that is not an HTTP or HTTPS URL.
         */
        internal var endpoint: String? = null
        internal var fragment: PlayerFragment? = null
        internal var parser: GeoblockResponseParser? = null
        internal var httpClient: OkHttpClient? = null
        internal var callback: OnGeoblockedListener? = null

        fun setEndpoint(endpoint: String) = apply { this.endpoint = endpoint }

        fun setFragment(fragment: PlayerFragment?) = apply { this.fragment = fragment }

        fun setGeoblockResponseParser(parser: GeoblockResponseParser) = apply { this.parser = parser }

        fun setHttpClient(httpClient: OkHttpClient) = apply { this.httpClient = httpClient }

        fun setGeoblockedCallback(callback: OnGeoblockedListener) = apply { this.callback = callback }

        fun build() = GeoblockCheck(this)
    }
}
