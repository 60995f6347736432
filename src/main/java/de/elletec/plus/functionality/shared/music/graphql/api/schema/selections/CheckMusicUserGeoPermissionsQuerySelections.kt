/*
 * Declares the nested selection Apollo uses for the geo-permission query: the root field
 * checkMusicPermissions resolves to a MusicGeoPermissions object, and the private list below
 * supplies its four subfields.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicGeoPermissions

internal object CheckMusicUserGeoPermissionsQuerySelections {
  /**
   * Every subfield is a nullable Boolean, so any of them may come back null; the list is declared
   * before selections because object properties initialise top to bottom.
   */
  private val checkMusicPermissionsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "accessMusicContent",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "viewMusicContent",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "radio",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "geoblockingMessage",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * The root field itself is nullable and takes no arguments.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "checkMusicPermissions",
        type = MusicGeoPermissions.type
      )
      .selections(checkMusicPermissionsSelections)
      .build()
  )
}
