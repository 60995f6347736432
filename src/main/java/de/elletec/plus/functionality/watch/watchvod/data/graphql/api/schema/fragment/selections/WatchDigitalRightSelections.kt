/*
 * Holds the download-right fields of a watch item as one flat Apollo selection list, with no
 * nesting, aliases or arguments.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import com.apollographql.apollo3.api.notNull

public object WatchDigitalRightSelections {
  /**
   * All three fields are non-null, so a response that lacks any of them does not match this shape.
   */
  public val digitalRightFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "downloadAvailabilityDays",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "downloadable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "downloadUsageHours",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
