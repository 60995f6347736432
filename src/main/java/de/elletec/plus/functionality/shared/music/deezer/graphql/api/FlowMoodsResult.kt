/*
 * Converts a flow mood query response into a list of moods, with all of the mapping done by
 * flowMoodsFromQuery.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.flowMoodsFromQuery

internal suspend fun flowMoodsResult(
    data: GetFlowMoodQuery.Data,
    errors: List<Error>
): List<DeezerFlowMood> =
    data.flowMoodsFromQuery()
