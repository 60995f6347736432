/*
 * Describes a paged GraphQL query for the tracks of one playlist through Apollo. `batchSize`
 * becomes `first`, `cursor` becomes `after`, and `order` sets the sort. The reply nests `Data` →
 * `Playlist` → `Tracks`, which holds `PageInfo` and a list of `Edge`, and each edge wraps a track
 * `Node` carrying `TrackFields`. To page through a playlist, the caller passes the previous
 * response's `PageInfo.endCursor` as the next `cursor`. Equality and hashing cover all four
 * arguments, so each page request is its own operation.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetPlaylistTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetPlaylistTracksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetPlaylistTracksQuerySelections

/**
 * `cursor` and `order` use Apollo's `Optional`: `Absent` leaves the variable out of the request,
 * while `Present(null)` sends an explicit null.
 */
class GetPlaylistTracksQuery(
  val playlistId: String,
  val batchSize: Int,
  val cursor: Optional<String?>,
  val order: Optional<de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistTracksOrder?>,
) : Query<GetPlaylistTracksQuery.Data> {
  override fun adapter(): Adapter<Data> = GetPlaylistTracksQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlaylistTracksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The text is shared by all instances; only the four variables vary per request.
   */
  override fun document(): String = getDocument()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
    )
    .selections(GetPlaylistTracksQuerySelections.selections)
    .build()
  }

  /**
   * A fixed operation identifier that is independent of the arguments.
   */
  override fun id(): String = "5c18274736f11c36e6078d68e989bdc4c397d7c663a689c36931e7ce08bee31a"

  override fun name(): String = "GetPlaylistTracks"

  /**
   * Two queries are equal only if the playlist, the batch size, the cursor and the order all
   * match. For example, the same playlist with a different cursor is a different page.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPlaylistTracksQuery) return false

    if (playlistId != other.playlistId) return false
    if (batchSize != other.batchSize) return false
    if (cursor != other.cursor) return false
    if (order != other.order) return false

    return true
  }

  /**
   * The four fields are combined in the same order as `equals` checks them, and each step
   * multiplies by 31 so that swapped values give a different hash.
   */
  override fun hashCode(): Int {
    var __result = playlistId.hashCode()
    __result = 31 * __result + batchSize.hashCode()
    __result = 31 * __result + cursor.hashCode()
    __result = 31 * __result + order.hashCode()
    return __result
  }

  override fun toString(): String {
    return "GetPlaylistTracksQuery(playlistId=$playlistId, batchSize=$batchSize, " +
      "cursor=$cursor, order=$order)"
  }

  companion object {
    /**
     * Each edge returns `addedAt` and a node with `TrackFields`. That fragment pulls in metadata,
     * contributors, the album with its fallback album, and media. The media part includes a token
     * with its expiry, estimated sizes per audio format under lowercase aliases, and availability
     * rights.
     */
    fun getDocument(): String = "query GetPlaylistTracks(\$playlistId: String!, \$batchSize: Int!, \$cursor: String, \$order: PlaylistTracksOrder) { playlist(playlistId: \$playlistId) { tracks(first: \$batchSize, after: \$cursor, order: \$order) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { addedAt node { __typename ...TrackFields } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }" // ktlint-disable max-line-length
  }

  data class Data(
    val playlist: Playlist?,
  ) : Query.Data

  /**
   * `tracks` is not nullable, so any playlist returned in the response always carries a page
   * object.
   */
  data class Playlist(
    val tracks: Tracks,
  )

  data class Tracks(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * When `hasNextPage` is false, the page is the last one. The cursors are nullable and come
   * straight from the response.
   */
  data class PageInfo(
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * `addedAt` is typed `Any` because Apollo gives a custom scalar with no mapped adapter that
   * type. `node` is null when the server returns no track for the edge.
   */
  data class Edge(
    val addedAt: Any,
    val node: Node?,
  )

  /**
   * Like the playlist wrapper, it keeps `__typename` beside the fragment data read from the same
   * node object.
   */
  data class Node(
    val __typename: String,
    val trackFields: TrackFields,
  )
}
