/*
 * Reports whether the delete-playlist mutation succeeded.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

/**
 * A null deleteStatus counts as false.
 */
internal suspend fun deletePlaylistResult(
    data: DeletePlaylistMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Boolean = data.deletePlaylist.deleteStatus == true
