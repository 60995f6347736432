/*
 * Describes one GraphQL query that loads a single smart tracklist by id, with its cover and every
 * track's metadata, contributors, album and media details. The Apollo runtime sends document() or
 * id() as the request. It writes the id variable through serializeVariables(). It reads the JSON
 * reply into Data with the adapter from adapter(), and rootField() supplies the matching selection
 * tree. Data wraps a nullable SmartTracklist whose content sits in the SmartPlaylistFields
 * fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetSmartTrackPlaylistQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetSmartTrackPlaylistQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetSmartTrackPlaylistQuerySelections

/**
 * As a data class, two queries with the same id are equal and share a hash code, so runtime code
 * that keys on the operation treats them as one request.
 */
@Suppress("USELESS_CAST")
data class GetSmartTrackPlaylistQuery(
  val id: String,
) : Query<GetSmartTrackPlaylistQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  /**
   * Fixed operation identifier that Apollo can send instead of the full text; it has to keep
   * matching QUERY_DOCUMENT.
   */
  override fun id(): String = "be53edeeffbd8202cf5659fb64c91225c1717166a24ebb5cc49e3069ebfd9590"

  override fun name(): String = "GetSmartTrackPlaylist"

  /**
   * obj() wraps the object adapter so the parser reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GetSmartTrackPlaylistQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema Query type, so the selections can be
   * walked from the top of the response.
   */
  override fun rootField(): CompiledField  =
    CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
    ).selections(GetSmartTrackPlaylistQuerySelections.__root).build()

  /**
   * Writes only the id variable, taken from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSmartTrackPlaylistQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * smartTracklist is null when the server returns null for that field, for example when no
   * tracklist matches the id.
   */
  data class Data(
    val smartTracklist: SmartTracklist?,
  ) : Query.Data

  /**
   * Keeps __typename next to the fragment so the reply's concrete type stays known after the
   * fragment fields are read into SmartPlaylistFields.
   */
  data class SmartTracklist(
    val __typename: String,
    val smartPlaylistFields: SmartPlaylistFields,
  )

  companion object {
    /**
     * A getter builds the string on every access. ${'$'} emits a literal dollar so Kotlin does not
     * treat $id as a template. Every fragment reachable from SmartPlaylistFields is appended,
     * because the server needs each spread to be defined. Covers are requested at 256, 750 and
     * 1200 pixel squares.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetSmartTrackPlaylist(${'$'}id: String!) { smartTracklist(smartTracklistId: ${'$'}id) { __typename ...SmartPlaylistFields } }  fragment PictureFields on Picture { copyright explicitStatus }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }  fragment SmartPlaylistFields on SmartTracklist { id title subTitle cover { __typename ...PictureFields ...PictureUrls } tracks { edges { node { __typename ...TrackFields } } } }"
  }
}
