/*
 * Paging input; limit and offset default to Optional.Absent, which differs from
 * Optional.Present(null).
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class MagazinePagingInput(
    val limit: Optional<Int?> = Optional.Absent,
    val offset: Optional<Int?> = Optional.Absent,
)
