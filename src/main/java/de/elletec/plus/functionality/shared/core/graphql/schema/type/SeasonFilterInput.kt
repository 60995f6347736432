/*
 * Groups an optional annual and an optional ordinal season filter, each Absent until the caller
 * sets it.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class SeasonFilterInput(
    val annualFilter: Optional<SeasonAnnualFilterInput?> = Optional.Absent,
    val ordinalFilter: Optional<SeasonOrdinalFilterInput?> = Optional.Absent,
)
