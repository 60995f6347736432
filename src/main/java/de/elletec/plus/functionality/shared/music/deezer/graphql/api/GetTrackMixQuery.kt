/*
 * Describes a GraphQL query that fetches one track together with a batch of recommended tracks.
 * The seed track and every recommendation carry the full TrackFields selection of metadata,
 * contributors, album and media. The Apollo runtime writes trackId and batchSize through the
 * variables adapter and sends the document under the operation name. It then parses the response
 * with the Data adapter into Data, Track and RecommendedTrack. rootField hands the runtime the
 * selection tree for the same fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackMixQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackMixQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetTrackMixQuerySelections

/**
 * As a data class, two instances with equal trackId and batchSize compare equal, so changing
 * either value gives a distinct query value.
 */
public data class GetTrackMixQuery(
  public val trackId: String,
  public val batchSize: Int,
) : Query<GetTrackMixQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetTrackMixQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetTrackMixQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  )
  .selections(GetTrackMixQuerySelections.__root)
  .build()

  public data class Data(
    public val track: Track?,
  ) : Query.Data

  public data class Track(
    public val __typename: String,
    public val recommendedTracks: List<RecommendedTrack?>,
    public val trackFields: TrackFields,
  )

  /**
   * Carries the same TrackFields fragment as the seed track, so one mapping path can turn both
   * into app models.
   */
  public data class RecommendedTrack(
    public val __typename: String,
    public val trackFields: TrackFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0d4217181c3fbed784ed7594a518f9b75702bb5f07fb0e11366abd03d5713a45"

    /**
     * The text holds the query plus every fragment reachable from TrackFields, because GraphQL
     * requires each spread fragment to be defined in the same document. PictureUrls asks for three
     * square image sizes under the aliases small (256 by 256), medium (750 by 750) and large (1200
     * by 1200). Escaped dollar signs keep $trackId and $batchSize out of Kotlin templating.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetTrackMix(\$trackId: String!, \$batchSize: Int!) { track(trackId: \$trackId) { __typename ...TrackFields recommendedTracks(nb: \$batchSize) { __typename ...TrackFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"

    public val OPERATION_NAME: String = "GetTrackMix"
  }
}
