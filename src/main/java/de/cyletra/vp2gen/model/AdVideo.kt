/*
 * Extends the base video model with the ad's placement, its characteristic and an optional
 * click-through Uri, all unset by default.
 */
package de.cyletra.vp2gen.model

import android.net.Uri

open class AdVideo: AbstractVideo() {
    enum class AdType {
        PREROLL, MIDROLL, POSTROLL
    }

    enum class Characteristic {
        VIDEO, INVENTORY, SPONSORING, BUMPER
    }

    var characteristic: Characteristic? = null
    var adType: AdType? = null
    var clickUri: Uri? = null
}
