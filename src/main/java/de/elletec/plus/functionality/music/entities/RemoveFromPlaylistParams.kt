package de.elletec.plus.functionality.music.entities

/**
 * Written from its callers (the context menu's remove-from-playlist action, RemoveTracksFromPlaylistUseCase): the
 * playlist, its name for the confirmation and the tracks to remove.
 */
data class RemoveFromPlaylistParams(
    val playListId: String,
    val playlistName: String,
    val trackIdList: List<String>,
)
