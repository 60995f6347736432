/*
 * Describes a GraphQL query that fetches one track by id with the full TrackFields selection of
 * metadata, contributors, album and media. It differs from the mix query in having a single
 * variable and no recommendations. The Apollo runtime writes trackId through the variables adapter
 * and sends the document under the operation name. It then parses the response with the Data
 * adapter into Data and Track. rootField gives the runtime the matching selection tree.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetTrackQuerySelections

/**
 * trackId is the only variable and is written as the non-null $trackId declared in the document.
 */
public data class GetTrackQuery(
  public val trackId: String,
) : Query<GetTrackQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetTrackQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetTrackQuery_ResponseAdapter.Data.obj()

  /**
   * Unlike the other queries, this reads its tree from GetTrackQuerySelections.selections. That
   * tree has to describe the same fields as OPERATION_DOCUMENT for the runtime to walk the
   * response keys correctly.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  )
  .selections(GetTrackQuerySelections.selections)
  .build()

  /**
   * track is null when the schema's track field resolves to null, so callers must handle a missing
   * track before reading trackFields.
   */
  public data class Data(
    public val track: Track?,
  ) : Query.Data

  /**
   * Only __typename sits outside the fragment. The id, title, album and media are reached through
   * trackFields, because TrackFields itself selects id and the other fragments.
   */
  public data class Track(
    public val __typename: String,
    public val trackFields: TrackFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a16544494d21061ac2aea625a0262cc387b1c735b2bf394c88a1f6c223b35c03"

    /**
     * TrackAlbumFields selects album fields only inside "... on Album", so they are filled only
     * when the album resolves to the Album type. The fallback album repeats MinimalAlbumFields.
     * Each backslash before a dollar sign keeps $trackId out of Kotlin templating.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetTrack(\$trackId: String!) { track(trackId: \$trackId) { __typename ...TrackFields } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"

    public val OPERATION_NAME: String = "GetTrack"
  }
}
