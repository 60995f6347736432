package de.cyletra.vp2gen.model.nielsen

import org.json.JSONObject

/**
 * Represents the Channel Info object of a video type <code>livestream</code>.
 * @param channelName name of the TV program for example "R1".
 */
class NielsenChannelInfoJSONObject(channelName: String) : JSONObject() {
    init {
        // This object holds only this one key, with the name stored as given.
        this.put("channelName", channelName)
    }
}
