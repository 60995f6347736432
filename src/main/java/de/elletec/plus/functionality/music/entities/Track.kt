package de.elletec.plus.functionality.music.entities

/**
 * A track as the music API and the player see it. The context tells from which container (album,
 * playlist, flow ...) it is played.
 */
data class Track(
    override val id: String,
    val title: String,
    val duration: Int,
    val trackNumber: Int = 0,
    val isFavorite: Boolean = false,
    val album: Album?,
    val media: TrackMedia?,
    val artists: List<Artist> = emptyList(),
    val context: TrackContext,
    val isExplicit: Boolean = false,
    val isPlaying: Boolean = false,
) : MusicEntity

/**
 * A track can be played when it has a media whose rights allow streaming.
 */
fun Track.isPlayable(): Boolean = media?.rights?.canStream ?: false

/**
 * Tracks of the music service have a media id; others (e.g. chapters without one) have none.
 */
fun Track.isDeezerTrack(): Boolean = !media?.id.isNullOrEmpty()
