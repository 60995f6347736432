/*
 * Holds error display data in which messageId is the only required field, and every other string
 * defaults to null when omitted.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class MediaPlayerErrorPlayload(
    val messageId: Int,
    val errorCode: String? = null,
    val platform: String? = null,
    val message: String? = null,
    val messageFormatted: String? = null,
    val headline: String? = null,
    val backButton: String? = null,
    val refreshButton: String? = null,
    val description: String? = null
)
