/*
 * Holds one player progress value: seconds watched, total seconds, a completion flag and the
 * player metadata.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData

data class MediaPlayerProgress constructor(
    val progressInSeconds: Int,
    val isWatchProgressCompleted: Boolean,
    val totalDurationInSeconds: Int,
    val mediaPlayerMetaData: MediaPlayerMetaData,
)
