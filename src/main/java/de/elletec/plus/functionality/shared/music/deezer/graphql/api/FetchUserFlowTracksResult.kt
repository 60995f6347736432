/*
 * Maps the tracks of the user's flow in a flow query response to Track entities.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapFlowTrack

internal suspend fun fetchUserFlowTracksResult(
    data: GetUserFlowTracksQuery.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): List<Track>? {
    // The result is null if me, flow or tracks is missing.
    val tracks = data.me?.flow?.tracks ?: return null
    return tracks.mapNotNull { it.track?.mapFlowTrack() }
}
