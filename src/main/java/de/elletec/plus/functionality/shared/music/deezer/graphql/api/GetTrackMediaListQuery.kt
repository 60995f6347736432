/*
 * Describes a paged GraphQL query that returns media details for a given list of track IDs, one
 * batch at a time. serializeVariables writes trackIds, batchSize and the optional cursor, and
 * adapter() parses the reply into Data, Tracks, PageInfo, Edge and Node. A caller can page through
 * the list by issuing the query again with a new instance whose cursor holds the endCursor of the
 * previous reply, for as long as hasNextPage is true.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackMediaListQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackMediaListQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetTrackMediaListQuerySelections

/**
 * cursor defaults to Optional.Absent, so the variable is left out of the request for the first
 * page. Optional.Present(value) sends it, and Optional.Present(null) sends an explicit null.
 */
data class GetTrackMediaListQuery(
  val trackIds: List<kotlin.String>,
  val batchSize: kotlin.Int,
  val cursor: Optional<kotlin.String?> = Optional.Absent
) : Query<GetTrackMediaListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTrackMediaListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTrackMediaListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(GetTrackMediaListQuerySelections.__root).build()

  data class Data(
    val tracks: Tracks
  ) : Query.Data

  data class Tracks(
    val pageInfo: PageInfo,
    val edges: List<Edge>
  )

  /**
   * startCursor and endCursor are nullable; when hasNextPage is false there is no further batch to
   * request.
   */
  data class PageInfo(
    val hasPreviousPage: kotlin.Boolean,
    val hasNextPage: kotlin.Boolean,
    val startCursor: kotlin.String?,
    val endCursor: kotlin.String?
  )

  /**
   * node is nullable, so a batch may include edges with no track, and consumers have to skip them.
   */
  data class Edge(
    val node: Node?
  )

  /**
   * trackMediaFields carries the TrackMediaFields fragment: media id, version, token payload and
   * expiry, estimated sizes per format, gain, bpm and availability rights.
   */
  data class Node(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val trackMediaFields: TrackMediaFields
  )

  companion object {
    const val OPERATION_ID: String =
        "38ae89bdb5adc1cc838b9b4bdf7da253a297a060e1c77311927ad2245864202c"

    /**
     * Each estimatedSizes field is aliased to a lowercase name, for example SBC_256 as sbc_256.
     * The JSON keys the response adapter reads are therefore these aliases.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetTrackMediaList(${'$'}trackIds: [String!]!, ${'$'}batchSize: Int!, ${'$'}cursor: String) { tracks(after: ${'$'}cursor, first: ${'$'}batchSize, trackIds: ${'$'}trackIds) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { node { __typename id ...TrackMediaFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }"

    const val OPERATION_NAME: String = "GetTrackMediaList"

  }
}
