/*
 * Describes a GraphQL query, with no variables, for the current user's favorite-tracks playlist,
 * and adapts it to the Apollo `Query` contract. The Apollo runtime reads the operation id, name
 * and document text and calls `serializeVariables`. It then decodes the JSON reply with
 * `adapter()` into the nested `Data`, `Me`, `User` and `FavoriteTracksPlaylist` classes.
 * `rootField` gives the root `data` field with the `me` selection tree that the reply is matched
 * against.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetFavoriteTracksPlaylistQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetFavoriteTracksPlaylistQuerySelections

public class GetFavoriteTracksPlaylistQuery : Query<GetFavoriteTracksPlaylistQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = Companion.document()

  public override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written to the writer and the body stays
   * empty.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = GetFavoriteTracksPlaylistQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data",
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type)
        .selections(GetFavoriteTracksPlaylistQuerySelections.__meField)
        .build()
  }

  /**
   * The query carries no state, so any two instances of this class are equal and share the class's
   * hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  public companion object {
    // The `MinimalPlaylistFields` fragment spreads `PictureUrls` and `PictureFields`, so both are
    // sent with the query. The aliases `small`, `medium` and `large` request square picture URLs
    // of 256, 750 and 1200 pixels.
    public fun document(): String = "query GetFavoriteTracksPlaylist { me { user { favoriteTracksPlaylist { __typename ...MinimalPlaylistFields } __typename } __typename } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }"

    public const val OPERATION_ID: String =
        "db2f11530ccb93b59196a3b261eac5fefdaeb4506de6c23fa256aff8ddddc4b9"

    public const val OPERATION_NAME: String = "GetFavoriteTracksPlaylist"
  }

  /**
   * `me` may be null, and so may `User.favoriteTracksPlaylist`, so callers must check both levels
   * before reading playlist fields.
   */
  public data class Data(
    public val me: Me?,
  ) : Query.Data

  public data class Me(
    public val user: User,
    public val __typename: String,
  )

  public data class User(
    public val favoriteTracksPlaylist: FavoriteTracksPlaylist?,
    public val __typename: String,
  )

  /**
   * The playlist's own fields sit in `minimalPlaylistFields`, and `__typename` stays next to them
   * as the document selects it.
   */
  public data class FavoriteTracksPlaylist(
    public val __typename: String,
    public val minimalPlaylistFields: MinimalPlaylistFields,
  )
}
