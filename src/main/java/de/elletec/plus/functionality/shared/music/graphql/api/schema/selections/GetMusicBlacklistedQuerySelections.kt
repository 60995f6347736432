/*
 * Declares the selection for the blacklist check: field musicBlacklisted returns a nullable
 * Boolean.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

internal object GetMusicBlacklistedQuerySelections {
  /**
   * The field's argument is named id but reads the operation variable musicBlacklistedId, so the
   * variable must be declared under that name.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "musicBlacklisted",
        type = GraphQLBoolean.type
      )
      .arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("musicBlacklistedId")).build()
      )).build()
  )
}
