package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Recommendations
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.recommendationsFromQueryData

/**
 * Converts a [GetRecommendationsQuery.Data] into a [Recommendations] model.
 * The actual mapping is delegated to the [recommendationsFromQueryData] helper.
 */
internal fun getMusicRecommendations(
    data: GetRecommendationsQuery.Data,
    errors: List<Error>
): Recommendations {
    // Use the mapper to convert the response to a domain object
    return recommendationsFromQueryData(data)
}
