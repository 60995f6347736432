/*
 * Builds ad metadata as JSON; assetId, type and length each go under two keys, and nol_c12 is
 * always "Werbung".
 */
package de.cyletra.player.nielsen.model

import org.json.JSONObject

class NielsenAdJSONObject(
    type: String,
    assetId: String,
    length: Int?,
    universalAdId: String?,
    formOfAdvertising: String
) : JSONObject() {
    init {
        put("type", type)
        put("assetid", assetId)
        // A null length or universalAdId makes put remove the key, so it is left out.
        put("length", length)
        put("nol_c1", universalAdId)
        put("nol_c4", formOfAdvertising)
        put("nol_c8", length)
        put("nol_c11", assetId)
        put("nol_c12", "Werbung")
        put("nol_c17", type)
    }
}
