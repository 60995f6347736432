/*
 * Download states of a track, from NOT_DOWNLOADED through pending and DOWNLOADING to DOWNLOADED,
 * plus PENDING_CLEAR.
 */
package de.elletec.plus.functionality.music.entities

enum class TrackOfflineState {
    NOT_DOWNLOADED,
    PENDING_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    PENDING_CLEAR,
}
