/*
 * Stores a speed per profile id and exposes it as a nullable Float flow.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import kotlinx.coroutines.flow.Flow

interface PlaybackSpeedDatasource {

    fun setPlaybackSpeed(playbackSpeed: Float, profileId: String)
    fun getPlaybackSpeed(profileId: String): Flow<Float?>
}
