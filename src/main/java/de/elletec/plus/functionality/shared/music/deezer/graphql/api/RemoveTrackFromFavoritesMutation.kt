/*
 * Describes a GraphQL mutation that removes one track, named by its ID, from favorites and returns
 * the track with everything TrackFields selects: metadata, contributors, album and playable media.
 * Apollo sends the document() text or the id() identifier plus the variable from
 * serializeVariables. It then decodes the reply through adapter() into Data, whose
 * removeTrackFromFavorite.track pairs __typename with the TrackFields data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveTrackFromFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveTrackFromFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.RemoveTrackFromFavoritesMutationSelections

/**
 * Remove a track from the user's favorites
 */
data class RemoveTrackFromFavoritesMutation(val id: String) :
    Mutation<RemoveTrackFromFavoritesMutation.Data> {
  override fun adapter(): Adapter<RemoveTrackFromFavoritesMutation.Data> =
      RemoveTrackFromFavoritesMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives the whole mutation object, and the value for the $id variable
    // declared in query() is taken from it.
    RemoveTrackFromFavoritesMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun document(): String = query()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type)
      .selections(RemoveTrackFromFavoritesMutationSelections.root)
      .build()

  /**
   * Operation identifier that stays the same for every instance, whatever track id is given.
   */
  override fun id(): String = "e352515327e61cf67051ef8edea6e7f187385b53e789a31bd5ae710ce6236d06"

  override fun name(): String = "RemoveTrackFromFavorites"

  data class Data(
    val removeTrackFromFavorite: RemoveTrackFromFavorite,
  ) : Mutation.Data

  data class RemoveTrackFromFavorite(
    val track: Track,
  )

  /**
   * __typename is read from the reply itself, while trackFields gathers the fields chosen by the
   * TrackFields spread on the same track object.
   */
  data class Track(
    val __typename: String,
    val trackFields: TrackFields,
  )

  companion object {
    /**
     * Contributors use the inline fragment on Artist, so only artist nodes get
     * MinimalArtistFields. The album applies MinimalAlbumFields both to itself and to its fallback
     * album. estimatedSizes renames each format key to lower case, so MP3_320 arrives as mp3_320.
     * Media also carries a token payload with expiresAt, and per-right availability under ads, sub
     * and upload.
     */
    fun query(): String =
        "mutation RemoveTrackFromFavorites(${'$'}id: String!) { removeTrackFromFavorite(trackId: ${'$'}id) { track { __typename ...TrackFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"
  }
}
