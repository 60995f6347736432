/*
 * Data class wrapping one Float speed; @JsonClass requests a generated Moshi adapter.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import com.squareup.moshi.JsonClass
import javax.inject.Singleton

@JsonClass(generateAdapter = true)
@Singleton
data class PlaybackSpeedSerializer(val playbackSpeed: Float)
