/*
 * Optional month and year filters; each stays Absent unless set, which differs from Present(null).
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class SeasonAnnualFilterInput(
    val month: Optional<Int?> = Optional.Absent,
    val year: Optional<Int?> = Optional.Absent,
)
