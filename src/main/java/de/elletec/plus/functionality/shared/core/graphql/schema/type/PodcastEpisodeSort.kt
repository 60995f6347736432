/*
 * Sort input whose only field, order, defaults to Optional.Absent.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class PodcastEpisodeSort(
    val order: Optional<PodcastEpisodeSortDirection?> = Optional.Absent,
)
