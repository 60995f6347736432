/*
 * Base model for a playable video, holding its source URLs, DRM flags, length, playback position
 * and tracking data; subclasses add their own fields.
 */
package de.cyletra.vp2gen.model

import de.cyletra.vp2gen.model.meta.TrackingInfo

import java.net.URI

abstract class AbstractVideo {
    var uri: URI = URI("")
    var sdUrl: String? = null
    var hdUrl: String? = null
    var isDrm: Boolean = false
    var isStrictDrm1080p: Boolean = false
    /**
     * Holds DURATION_UNKNOWN (-1) until a real length in seconds is assigned.
     */
    var duration: Int = DURATION_UNKNOWN
    var position: Int = 0
    var type: Type? = null
    var id: String? = null
    var trackingInfo: TrackingInfo? = null
    /**
     * Evaluated once at construction from the default duration of -1, so it starts at -11 and does
     * not follow later changes to duration.
     */
    var continuousPlaySectionMarkInSeconds: Int = duration - 10
    var isLiveStream = false

    enum class Type(val value: Int) {
        HLS(3), DASH(0), PROGRESSIVE(3)
    }

    override fun toString(): String {
        return ("AbstractVideo{"
                + "uri=" + uri
                + ", duration=" + duration
                + ", position=" + position
                + '}')
    }

    companion object {
        /**
         * use this Value, if content length is unknown in seconds
         */
        var DURATION_UNKNOWN: Int = -1
            private set
    }
}
