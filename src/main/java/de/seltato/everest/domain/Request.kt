/*
 * Describes one API request as a type, an optional name and named parameters held in key order.
 */
package de.seltato.everest.domain

import java.util.TreeMap

class Request(val type: Request.Type) {
    val params = TreeMap<String, Any>()
    var name: String? = null

    /**
     * Null values are skipped; returning this allows chained calls.
     */
    fun putParam(key: String, value: Any?): Request {
        if (value != null)
            params.put(key, value)

        return this
    }

    enum class Type {
        APP_CONFIG,
        EPISODE_BY_ID,
        EPG_LIVE_TV,
        AUTO_PLAY_MOVIE,
        VIDEO_BAR_MOVIES,
        PROGRAM_MISSED,
            TEASER_SET
    }
}
