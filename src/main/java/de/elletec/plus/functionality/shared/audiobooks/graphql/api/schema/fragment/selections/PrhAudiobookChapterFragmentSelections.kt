/*
 * Lists the four fields read for one PRH audiobook chapter. BasePrhAudiobookFragmentSelections
 * uses it for the sample and PlaybackPrhAudiobookFragmentSelections for every chapter.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * A chapter of a PRH audiobook.
 */
object PrhAudiobookChapterFragmentSelections {
  /**
   * `id`, `index` and `duration` are non-null, but `dashUrl` is a nullable string, so a chapter
   * can be selected without a stream URL.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "index",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dashUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = Duration.type.notNull()
    ).build()
  )
}
