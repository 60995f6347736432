/*
 * Holds, as one immutable value, a playing flag, title and content strings, an optional bitmap
 * cover, an untyped optional pair and an integer duration.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import android.graphics.Bitmap

data class NotificationPayload(
    val isPlaying: Boolean,
    val title: String,
    val content: String,
    val cover: Bitmap?,
    val secondaryActions: Pair<*, *>?,
    val duration: Int
) {
    companion object {

        private val EMPTY = NotificationPayload(
            isPlaying = false,
            title = "",
            content = "",
            cover = null,
            secondaryActions = null,
            duration = 0
        )

        /**
         * Hands out one shared instance on every call, with blank strings, nulls and zero
         * duration.
         */
        fun getEmpty() = EMPTY
    }
}
