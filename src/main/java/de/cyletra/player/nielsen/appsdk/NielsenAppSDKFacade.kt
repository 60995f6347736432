/*
 * Forwards playback calls to a single AppSdk without changing their arguments. Each call is first
 * logged with the facade's hash code, so log lines from separate instances can be told apart.
 */
package de.cyletra.player.nielsen.appsdk

import com.nielsen.app.sdk.AppSdk
import de.cyletra.player.nielsen.model.NielsenChannelInfoJSONObject
import org.json.JSONObject
import timber.log.Timber
import java.util.UUID

class NielsenAppSDKFacade(
    private val appSdk: AppSdk
) {
    /**
     * A random id, created once per facade and fixed for its lifetime; no method here passes it to
     * the SDK.
     */
    val sessionId: String = UUID.randomUUID().toString()

    private fun log(message: String) {
        Timber.d("NielsenAppSDKFacade[${hashCode()})}]::$message")
    }

    init {
        log("init")
    }

    /**
     * This ends the SDK, but the facade keeps no ended flag, so later calls still reach appSdk.
     */
    fun endSession() {
        log("end")
        appSdk.end()
    }

    fun loadMetadata(jsonObject: JSONObject) {
        log("loadMetadata")
        appSdk.loadMetadata(jsonObject)
    }

    fun play(channelInfo: NielsenChannelInfoJSONObject) {
        log("play")
        appSdk.play(channelInfo)
    }

    fun setPlayheadPosition(position: Long) {
        log("setPlayheadPosition $position")
        appSdk.setPlayheadPosition(position)
    }

    fun stop() {
        log("stop")
        appSdk.stop()
    }
}
