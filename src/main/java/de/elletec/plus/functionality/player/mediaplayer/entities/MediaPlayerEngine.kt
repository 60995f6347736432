/*
 * Lists four engine constants, NONE plus three named engines.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class MediaPlayerEngine {
    NONE,
    DEEZER,
    CBC_VIDEO,
    CBC_AUDIO
}
