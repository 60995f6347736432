package de.elletec.plus.functionality.music.entities

/**
 * The tracks to append to a playlist (AppendTracksToPlaylistUseCase).
 */
data class AddToPlaylistParams(
    val playlistId: String,
    val trackIds: List<String>,
)
