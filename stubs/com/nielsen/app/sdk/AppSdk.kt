// Stand-in for the Nielsen measurement SDK com.nielsen.app.sdk (not served): keeps the session state the app
// drives (channel, metadata, playhead) and sends nothing anywhere.
package com.nielsen.app.sdk

import android.content.Context
import org.json.JSONObject

class AppSdk(context: Context, val config: JSONObject, private val notifier: IAppNotifier?) {
    var channelInfo: JSONObject? = null
        private set
    var metadata: JSONObject? = null
        private set
    var playheadPosition: Long = -1
        private set
    var isPlaying = false
        private set

    fun play(channelInfo: JSONObject?) {
        this.channelInfo = channelInfo
        isPlaying = true
    }

    fun loadMetadata(metadata: JSONObject?) {
        this.metadata = metadata
    }

    fun setPlayheadPosition(position: Long) {
        playheadPosition = position
    }

    fun stop() {
        isPlaying = false
    }

    fun end() {
        isPlaying = false
        metadata = null
        playheadPosition = -1
    }

    fun staticEnd() {
        metadata = null
    }

    fun close() {
        end()
        channelInfo = null
    }
}
