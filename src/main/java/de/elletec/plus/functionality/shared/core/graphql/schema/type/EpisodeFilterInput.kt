package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

/**
 * Narrows the episodes of a format query; an absent field is not sent.
 */
data class EpisodeFilterInput(
    val onlyFreeEpisodes: Optional<Boolean?> = Optional.Absent,
)
