/*
 * Maps each MediaPlayerEngine value to the PlayerEngine of the same name; because the when is an
 * exhaustive expression, a new MediaPlayerEngine value will not compile until it is mapped here.
 */
package de.elletec.plus.functionality.player.mediaplayer.data.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine

fun MediaPlayerEngine.toPlayerEngine() = when (this) {
    MediaPlayerEngine.NONE -> PlayerEngine.NONE
    MediaPlayerEngine.DEEZER -> PlayerEngine.DEEZER
    MediaPlayerEngine.CBC_VIDEO -> PlayerEngine.CBC_VIDEO
    MediaPlayerEngine.CBC_AUDIO -> PlayerEngine.CBC_AUDIO
}
