/*
 * Source kind of a heartbeat stream; parameter holds its lowercase request value.
 */
package de.elletec.plus.functionality.music.entities

enum class HeartbeatStreamType(val parameter: String) {
    DEEZER("deezer"),
    RADIO("radio"),
    PRH("prh"),
}
