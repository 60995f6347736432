/*
 * Parses the JSON body of a live geoblock check into a block message and a next-poll value. Each
 * method falls back to a default when its key is missing or the body is not valid JSON.
 */
package de.seltato.everest.activity

import de.seltato.everest.video.widevine.plugin.GeoblockCheckLive
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

internal class LiveGeoblockingParser : GeoblockCheckLive.GeoblockResponseParser {
    override fun parseBlockMessage(body: String): String {
        var message = "player.livestream.geoblocked"

        try {
            val json = JSONObject(body)
            message = json.optString("errorMessage", message)
        } catch (exception: JSONException) {
            Timber.e("Geoblocking: $exception")
        }

        return message
    }

    override fun parseStateCode(body: String): Int {
        // 60 is returned unchanged when nextPoll is absent or not numeric, or when parsing fails.
        var statusCode = 60

        try {
            val json = JSONObject(body)
            statusCode = json.optInt("nextPoll", statusCode)
        } catch (e: JSONException) {
            Timber.e("getNextPoll: $e")
        }

        return statusCode
    }
}
