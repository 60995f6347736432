/*
 * Describes a GraphQL query that fetches one track by its trackId, with its title, lyrics and
 * contributors, for the Apollo runtime to run. Apollo calls serializeVariables to write trackId
 * into the request variables and sends the text from document() or the id from id(). It then reads
 * the JSON reply through adapter() into the nested Data, Track, Lyrics and related classes.
 * rootField gives Apollo the same selection tree as a compiled field structure, and the companion
 * constants are what each instance returns.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackLyricsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackLyricsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetTrackLyricsQuerySelections

data class GetTrackLyricsQuery(
  val trackId: kotlin.String
) : Query<GetTrackLyricsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTrackLyricsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTrackLyricsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(GetTrackLyricsQuerySelections.__root).build()

  /**
   * track is nullable, so callers must check it before reading lyrics or contributors.
   */
  data class Data(
    val track: Track?
  ) : Query.Data

  /**
   * trackContributorsFields holds the fields pulled in by the ...TrackContributorsFields fragment
   * spread; they are parsed from this same track object, not from a nested key.
   */
  data class Track(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val title: kotlin.String,
    val lyrics: Lyrics?,
    val contributorDisplayNames: ContributorDisplayNames,
    val trackContributorsFields: TrackContributorsFields
  )

  data class Lyrics(
    val id: kotlin.String,
    val text: kotlin.String,
    val copyright: kotlin.String?,
    val synchronizedLines: List<SynchronizedLine>?
  )

  /**
   * duration and milliseconds are both optional, so a timed line may arrive without its timing;
   * only the line text is guaranteed.
   */
  data class SynchronizedLine(
    val duration: kotlin.Int?,
    val line: kotlin.String,
    val milliseconds: kotlin.Int?
  )

  data class ContributorDisplayNames(
    val edges: List<Edge>
  )

  data class Edge(
    val node: kotlin.String?
  )

  companion object {
    const val OPERATION_ID: String =
        "436f781d4317c6b33819deba6640c40837d7eadcff4515752999dba261a2ebd0"

    /**
     * The string holds the query plus every fragment it reaches through spreads:
     * TrackContributorsFields, MinimalArtistFields, ArtistPicture and PictureUrls. ${'$'} emits a
     * literal dollar sign, because a bare "$" would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetTrackLyrics(${'$'}trackId: String!) { track(trackId: ${'$'}trackId) { __typename id title lyrics { id text copyright synchronizedLines { duration line milliseconds } } contributorDisplayNames { edges { node } } ...TrackContributorsFields } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }"

    const val OPERATION_NAME: String = "GetTrackLyrics"

  }
}
