/*
 * Describes the GraphQL mutation that adds one track to the user's favorites, for the Apollo
 * Kotlin runtime. serializeVariables writes the track id, DOCUMENT or id() names the operation on
 * the wire, and adapter() turns the reply into Data, then AddTrackToFavorite, then Track, whose
 * content sits in the TrackFields fragment. Equality and hashing depend on id alone.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddTrackToFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddTrackToFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.AddTrackToFavoritesMutationSelections

class AddTrackToFavoritesMutation(
    val id: String,
) : Mutation<AddTrackToFavoritesMutation.Data> {
    override fun adapter(): Adapter<Data> = AddTrackToFavoritesMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The variables adapter takes id from this and writes it as $id, which DOCUMENT passes on
        // as trackId.
        AddTrackToFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type,
            ).selections(AddTrackToFavoritesMutationSelections.__root)
            .build()

    /**
     * Fixed identifier for this operation text; if DOCUMENT changes, this value must change with
     * it, or lookups by identifier would resolve to a different query.
     */
    override fun id(): String = """bd71f4af3ca7a2b7b58aa620772437f22fb6989a6258db76064832fd4f3b3062"""

    override fun name(): String = "AddTrackToFavorites"

    /**
     * Compares only id, consistent with hashCode, so favoriting the same track twice yields equal
     * operation objects.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (other is AddTrackToFavoritesMutation && this.id == other.id)

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "AddTrackToFavoritesMutation(id=$id)"

    data class Data(
        val addTrackToFavorite: AddTrackToFavorite,
    ) : Mutation.Data

    /**
     * favoritedAt is typed Any, so its concrete type is left to whoever reads it.
     */
    data class AddTrackToFavorite(
        val track: Track,
        val favoritedAt: Any,
    )

    /**
     * __typename is kept next to the fragment data; trackFields is read from the same JSON object
     * as __typename, not from a nested key.
     */
    data class Track(
        val __typename: String,
        val trackFields: TrackFields,
    )

    companion object {
        /**
         * TrackFields pulls in a chain of fragments: metadata with contributors and their artist
         * pictures, album data with a fallback album, and media with a token carrying payload and
         * expiresAt, per-format estimatedSizes renamed to lowercase aliases, and ads, sub and
         * upload rights. Each fragment in the chain must appear here, and pictures are always
         * requested as three square sizes, 256, 750 and 1200, under small, medium and large.
         */
        val DOCUMENT: String
            get() = "mutation AddTrackToFavorites(${'$'}id: String!) { addTrackToFavorite(trackId: ${'$'}id) { track { __typename ...TrackFields } favoritedAt } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"
    }
}
