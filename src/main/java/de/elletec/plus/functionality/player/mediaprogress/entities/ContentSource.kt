/*
 * Lists the sources a progress record can belong to, each carrying its string value.
 */
package de.elletec.plus.functionality.player.mediaprogress.entities

enum class ContentSource(val value: String) {
    TV_NOW("tvnow"),
    AUDIO_NOW("audionow"),
    UNKNOWN("unknown")
}
