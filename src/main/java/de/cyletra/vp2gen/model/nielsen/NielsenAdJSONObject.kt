package de.cyletra.vp2gen.model.nielsen

import org.json.JSONObject

/**
 * Represents every Ad used in the metadata for Nielsen measurement.
 * ad object will be used as meta data
 * @param offset position of the ad; type "preroll" is set only for 0
 * @param adAssetId ID of Ad
 */
class NielsenAdJSONObject(offset: Int, adAssetId: String) : JSONObject() {

    /**
     * Only an offset of exactly 0 adds "type"; any other offset, negative ones too, writes just
     * "assetid".
     */
    private val typePreroll = "preroll"

    init {
        if (offset == 0) {
            this.put("type", typePreroll)
        }

        this.put("assetid", adAssetId)
    }
}
