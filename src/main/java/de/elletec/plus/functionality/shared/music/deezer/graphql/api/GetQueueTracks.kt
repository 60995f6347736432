package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapQueueTracks

/**
 * Convert the [GetQueueTracksQuery.Data] into a list of [QueueTrack] items.
 */
internal fun getQueueTracks(
    data: GetQueueTracksQuery.Data,
    errors: List<Error>
): List<QueueTrack> {
    // No filtering or null handling happens here; mapQueueTracks receives the full response.
    return mapQueueTracks(data)
}
