/*
 * Maps the data of an append-tracks-to-playlist mutation into an AddToPlaylistResult.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.AddToPlaylistResult
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.addToPlaylistResultFromAppend

/**
 * Unlike the other mappers here, this one takes the data as an argument rather than as a receiver.
 */
internal suspend fun appendTracksToPlaylistResult(
    data: AppendTracksToPlaylistMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): AddToPlaylistResult = addToPlaylistResultFromAppend(data)
