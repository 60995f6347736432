/*
 * includeExternalTeasers can be omitted or set but never null; the ExternalTeaserType list may
 * also be sent as null.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class TeaserListFilter(
    val includeExternalTeasers: Optional<Boolean> = Optional.Absent,
    val includedExternalTeaserTypes: Optional<List<ExternalTeaserType>?> = Optional.Absent,
)
