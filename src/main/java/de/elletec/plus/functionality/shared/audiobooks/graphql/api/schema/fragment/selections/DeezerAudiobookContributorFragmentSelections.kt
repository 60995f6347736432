/*
 * Declares the single field read for each Deezer audiobook contributor: a non-null `name`.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * A person who contributed to an audiobook.
 */
object DeezerAudiobookContributorFragmentSelections {
  /**
   * Same shape as the author sub-selection in deezerAudiobookTeaserSelections, which holds its own
   * identical private list.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
