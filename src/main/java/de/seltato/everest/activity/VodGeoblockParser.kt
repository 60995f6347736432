package de.seltato.everest.activity

import de.cyletra.vp2gen.plugin.GeoblockCheck
import org.json.JSONException
import org.json.JSONObject

/**
 * Geoblock parser for on-demand content that reads the geoblocked key from the JSON body and
 * returns false if the key is missing or the JSON is invalid.
 */
internal val VodGeoblockParser = object : GeoblockCheck.GeoblockResponseParser {
    override fun isGeoblocked(body: String?): Boolean {
        var isGeoblocked = false
        try {
            val json = JSONObject(body)
            isGeoblocked = json.optBoolean("geoblocked", false)
        } catch (e: JSONException) {
        }

        return isGeoblocked
    }
}
