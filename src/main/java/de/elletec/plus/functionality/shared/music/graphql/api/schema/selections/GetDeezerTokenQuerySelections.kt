/*
 * Declares the selection tree Apollo reads for the Deezer token query, three levels deep:
 * getDeezerToken returns a DeezerTokenResponse, whose fields include a nested MusicGeoPermissions
 * object. The inner lists are declared above the outer ones because Kotlin initialises object
 * properties top to bottom, so each parent's selections call sees its child list already built.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerTokenResponse
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicGeoPermissions

internal object GetDeezerTokenQuerySelections {
  /**
   * Only geoblockingMessage is requested from MusicGeoPermissions here, unlike the four-field
   * selection in the geo-permission query.
   */
  private val geoPermissionsSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "geoblockingMessage",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * code and message are non-null, while expiresIn, guest and token may be null.
   */
  private val getDeezerTokenSelections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "expiresIn",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "guest",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "token",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "message",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "geoPermissions",
        type = MusicGeoPermissions.type
      )
      .selections(geoPermissionsSelections)
      .build()
  )

  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "getDeezerToken",
        type = DeezerTokenResponse.type
      )
      .selections(getDeezerTokenSelections)
      .build()
  )
}
