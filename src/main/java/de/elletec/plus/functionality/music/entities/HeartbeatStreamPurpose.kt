/*
 * Purpose of a heartbeat stream; parameter holds its lowercase request value.
 */
package de.elletec.plus.functionality.music.entities

enum class HeartbeatStreamPurpose(val parameter: String) {
    MUSIC("music"),
    AUDIOBOOKS("audiobooks"),
}
