/*
 * Builds a paged GraphQL request for the tracks of one smart tracklist and defines the typed shape
 * of its answer. Apollo writes playlistId, batchSize and cursor through serializeVariables, sends
 * the document or its id, and parses the reply through adapter() into a tree that ends in full
 * TrackFields per track. Paging runs through pageInfo alone, because an Edge here holds no cursor.
 * The next call takes endCursor of the previous page for as long as hasNextPage is true.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetSmartPlaylistTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetSmartPlaylistTracksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetSmartPlaylistTracksQuerySelections

data class GetSmartPlaylistTracksQuery(
  val playlistId: String,
  val batchSize: Int,
  val cursor: Optional<String?>,
) : Query<GetSmartPlaylistTracksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSmartPlaylistTracksQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = GetSmartPlaylistTracksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type,
  ).selections(GetSmartPlaylistTracksQuerySelections.__root).build()

  data class Data(
    val smartTracklist: SmartTracklist?,
  ) : Query.Data

  data class SmartTracklist(
    val tracks: Tracks,
  )

  data class Tracks(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  data class PageInfo(
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * No per-edge cursor is selected, so a caller can only resume from pageInfo.endCursor, not from
   * an arbitrary track in the middle of a page.
   */
  data class Edge(
    val node: Node?,
  )

  /**
   * A null node leaves its edge in the list; callers filter these out before using trackFields.
   */
  data class Node(
    val __typename: String,
    val trackFields: TrackFields,
  )

  companion object {
    /**
     * id() returns this value, which Apollo can send instead of the full document when persisted
     * queries are in use.
     */
    const val OPERATION_ID: String =
    "f9dded508f7e51808b8a7c524158c3fd50bdd28d7dc486ece0b52987f8c8b4e3"

    /**
     * The document repeats the whole fragment chain under TrackFields: metadata with contributors,
     * album with a fallback album, and media with token, estimated sizes under lowercase aliases
     * and rights. Each spread fragment has to be defined here for the server to accept the query.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSmartPlaylistTracks(\$playlistId: String!, \$batchSize: Int!, \$cursor: String) { smartTracklist(smartTracklistId: \$playlistId) { tracks(first: \$batchSize, after: \$cursor) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { node { __typename ...TrackFields } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"

    const val OPERATION_NAME: String = "GetSmartPlaylistTracks"
  }
}
