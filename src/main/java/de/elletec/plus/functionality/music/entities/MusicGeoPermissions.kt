package de.elletec.plus.functionality.music.entities

/**
 * Four independent flags; access and view are separate, so one may hold without the other.
 */
data class MusicGeoPermissions(
    val accessMusicContent: Boolean,
    val viewMusicContent: Boolean,
    val radio: Boolean,
    val geoBlockingMessage: Boolean,
) {
    /** Blocked where the service asks to show its geo-blocking message. */
    val isGeoBlocked: Boolean
        get() = geoBlockingMessage
}
