/*
 * Maps the tracks of one flow configuration in a flow-moods query response to Track entities,
 * passing flowConfigId to each mapping.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapFlowMoodTrack

internal suspend fun fetchUserFlowMoodsTracksResult(
    data: GetUserFlowMoodsTracksQuery.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
    flowConfigId: String,
): List<Track>? {
    // Null here means no data, unlike an empty list.
    val tracks = data.flowConfig?.tracks ?: return null
    return tracks.mapNotNull { it.track?.mapFlowMoodTrack(flowConfigId) }
}
