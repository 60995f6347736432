/*
 * Defines the one field read from an AudiobookLicense: the non-null `url`.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * The data required to obtain a Widevine license.
 */
object WidevineLicenseFragmentSelections {
  /**
   * Shared by the playback and download selections, so a field added here is requested by both.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
