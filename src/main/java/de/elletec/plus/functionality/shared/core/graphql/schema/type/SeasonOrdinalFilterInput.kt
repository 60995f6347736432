/*
 * Wraps one optional ordinal filter value, which stays Absent unless set.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class SeasonOrdinalFilterInput(
    val ordinal: Optional<Int?> = Optional.Absent,
)
