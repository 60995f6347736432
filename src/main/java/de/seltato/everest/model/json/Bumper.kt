/*
 * Describes one advertisement clip: its station, high-quality URL and clip type.
 */
package de.seltato.everest.model.json

class Bumper {

    enum class AdvertisementType {
        Preclip, Postclip, Bumper, None
    }

    var station: String? = null
    var urlHq: String? = null

    var type: AdvertisementType? = null

    fun isValid(): Boolean {
        // A null urlHq throws here; a null type passes.
        return urlHq!!.endsWith(".mp4") && type != AdvertisementType.None
    }

}
