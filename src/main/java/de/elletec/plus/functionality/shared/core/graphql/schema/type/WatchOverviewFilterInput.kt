/*
 * Holds three optional watch overview filters (element types, genre strings and tiers); each is
 * omitted unless set and may be sent as null.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class WatchOverviewFilterInput(
    val elementType: Optional<List<WatchOverviewElementType>?> = Optional.Absent,
    val genres: Optional<List<String>?> = Optional.Absent,
    val tiers: Optional<List<WatchOverviewFilterInputTier>?> = Optional.Absent,
)
