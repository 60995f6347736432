/*
 * Wraps a channel name in JSON, storing an empty string when it is null.
 */
package de.cyletra.player.nielsen.model

import org.json.JSONObject

class NielsenChannelInfoJSONObject(channelName: String?) : JSONObject() {
    init {
        put("channelName", channelName ?: "")
    }
}
