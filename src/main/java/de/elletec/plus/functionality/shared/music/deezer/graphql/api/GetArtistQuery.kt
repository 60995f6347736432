/*
 * Defines a single-artist GraphQL query for Apollo, keyed only by the artist id. The id is written
 * as a variable, the text or id of the operation is sent, and the reply is parsed into Data
 * holding one Artist. The Artist exposes its fields through the ArtistFields fragment. That
 * fragment pulls in the artist's top tracks with full track, album and media details, so one
 * request yields everything the document selects.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetArtistQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetArtistQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetArtistQuerySelections

/**
 * id is the only variable and is non-null, matching `$id: String!` in the document.
 */
data class GetArtistQuery(
 val id: String,
) : Query<GetArtistQuery.Data> {
 override fun id(): String = OPERATION_ID

 override fun document(): String = OPERATION_DOCUMENT

 override fun name(): String = OPERATION_NAME

 override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  GetArtistQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
 }

 /**
  * Parses the response's data object into Data, including the nested fragment data.
  */
 override fun adapter(): Adapter<Data> = GetArtistQuery_ResponseAdapter.Data.obj()

 /**
  * Describes the selection set rooted at the schema's Query type for Apollo's field-level tooling
  * such as the cache.
  */
 override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
  type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
).selections(GetArtistQuerySelections.__artistQuery).build()

 /**
  * artist is null when the server finds no artist for the id.
  */
 data class Data(
  val artist: Artist?,
 ) : Query.Data

 /**
  * artistFields carries the fragment's data. __typename is kept because the fragment is applied on
  * the Artist type.
  */
 data class Artist(
  val __typename: String,
  val artistFields: ArtistFields,
 )

 companion object {
  const val OPERATION_ID: String =
      "5401e5f75eb62f31c7cb649a6282d68af72f79472402156413d3d2eaa6b0b0a8"

  /**
   * The fragment chain runs ArtistFields to topTracks, then TrackFields, then metadata, album and
   * media fragments. Each fragment is included once, even when several reference it.
   * estimatedSizes fields are aliased to lowercase keys, so response parsing must use those
   * aliases. Track albums use the same isTakenDown and fallback shape as the album list query.
   */
  val OPERATION_DOCUMENT: String =
      "query GetArtist(\$id: String!) { artist(artistId: \$id) { __typename ...ArtistFields } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }  fragment ArtistFields on Artist { __typename id name fansCount isFavorite hasPartialDiscography topTracks { edges { node { __typename ...TrackFields } } } ...ArtistPicture }"

  /**
   * Returned by name() and matches the operation name inside the document.
   */
  const val OPERATION_NAME: String = "GetArtist"
 }
}
