/*
 * Defines the full playlist selection: flags, counts, two dates, raw track ids, the owner and the
 * picture. The public list sits at the top of the tree. Three private lists supply the child sets
 * for rawTracks, owner and picture. The owner and picture sets reuse UserFieldsSelections,
 * PictureUrlsSelections and PictureFieldsSelections through type-conditioned fragments. The
 * private lists come first because object properties initialize in declaration order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistRawTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.User

public object PlaylistFieldsSelections {
  /**
   * Each raw track entry carries only its non-null trackId, so this selection yields the
   * playlist's track ids without any track details.
   */
  private val rawTrackSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "trackId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * __typename is selected next to the User fragment because that fragment applies only when the
   * owner's runtime type is User. All other owner fields come from UserFieldsSelections.
   */
  private val ownerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(UserFieldsSelections.selections).build()
  )

  /**
   * Same shape as the picture set of the minimal playlist selection: id plus the URL and detail
   * fragments, both guarded by the Picture type condition.
   */
  private val pictureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureUrlsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureFieldsSelections.selections).build()
  )

  /**
   * rawTracks is aliased, so its response key is playlistRawTracks while the schema field stays
   * rawTracks. Its type [PlaylistRawTrack!]! means the list itself is never null and may have
   * length zero, with no null entries. description, isFavorite, owner and picture are the nullable
   * fields. All other flags, both counts, fansCount and both dates are declared non-null.
   */
  public val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isPrivate",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCollaborative",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCharts",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFromFavoriteTracks",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEditorialized",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "estimatedTracksCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "estimatedDuration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastModificationDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fansCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "rawTracks",
      type = PlaylistRawTrack.type.notNull().list().notNull()
    ).alias("playlistRawTracks").selections(rawTrackSelections).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(ownerSelections).build(),
    CompiledField.Builder(
      name = "picture",
      type = Picture.type
    ).selections(pictureSelections).build()
  )
}
