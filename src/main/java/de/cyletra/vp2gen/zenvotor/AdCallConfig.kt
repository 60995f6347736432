/*
 * Holds the settings for an ad call as an immutable data class; every field has a default, so
 * callers can name only the arguments they need.
 */
package de.cyletra.vp2gen.zenvotor

import androidx.annotation.Keep

/**
 * Keep marks this class so that code shrinking leaves it and its members in place and unrenamed.
 */
@Keep
data class AdCallConfig(
        val vast: String = "",
        val share: String = "",
        /**
         * total video duration
         */
        val contentLength: Int = 0,
        val deviceSettings: Int = 0,
        val advertisingId: String = "",
        val streamId: String = "",
        val playerWidth: Int = 0,
        val playerHeight: Int = 0,
        val packageName: String = "",
        val targetingParameter: String = "",
        val contentForm: String = "",
        val cacheBuster: String = "",
        val memberStatus: String = "",
        val fskParameter: Int = 0,
        /**
         * nullable, null if not set.
         */
        val adLimitOptOutEnabled: Boolean? = null,
        val isTvNow: Boolean = false,
        val isWatchbox: Boolean = false,
        val sispo: Int = 0,
        val videoId: String = ""
)
