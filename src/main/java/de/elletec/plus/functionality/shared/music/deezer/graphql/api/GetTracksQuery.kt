/*
 * Defines a typed GraphQL query that fetches a batch of tracks by id, together with everything
 * Apollo needs to send it and parse the reply. The two constructor values are written as the
 * $trackIds and $first variables by the variables adapter, and the fixed document text is sent as
 * the query body. The response adapter turns the JSON into the nested Data, Tracks, Edge and Node
 * classes. Each Node carries the full TrackFields fragment, which expands into metadata, album and
 * media fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTracksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetTracksQuerySelections

/**
 * In the document, trackIds is a non-null list of non-null strings and first is a non-null Int, so
 * both must always be supplied; first is passed through as the tracks field's first argument.
 */
data class GetTracksQuery(
    val trackIds: List<String>,
    val first: Int
) : Query<GetTracksQuery.Data> {
    /**
     * Apollo calls this to parse the response; obj() wraps the generated object adapter so the
     * top-level JSON object becomes a Data instance.
     */
    override fun adapter(): Adapter<Data> = GetTracksQuery_ResponseAdapter.Data.obj()

    /**
     * Writes trackIds and first into the request's variables JSON; the custom scalar adapters are
     * passed along, but neither variable is a custom scalar.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetTracksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun document(): String = Companion.document()

    /**
     * Ties the operation to the schema's Query root type and the generated selection tree, which
     * Apollo walks when it reads or writes the response, for example against its normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type).selections(GetTracksQuerySelections.selections).build()

    /**
     * A fixed operation identifier that does not depend on the variable values, which Apollo can
     * send in place of the document text.
     */
    override fun id(): String = "a224545d9efbda1cecc82c08531250938063eef63164c0dad53ae1c005ff831d"

    override fun name(): String = "GetTracks"

    data class Data(
        val tracks: Tracks
    ) : Query.Data

    /**
     * Both the entries of the edge list and each node are nullable, so a caller reading tracks
     * must skip nulls rather than assume one node per requested id.
     */
    data class Edge(
        val node: Node?
    )

    /**
     * __typename is requested alongside the fragment spread; trackFields holds the fragment's own
     * parsed data class, read from the same JSON object as this node.
     */
    data class Node(
        val __typename: String,
        val trackFields: TrackFields
    )

    data class Tracks(
        val edges: List<Edge?>
    )



    companion object {
        /**
         * The single string holds the operation followed by every fragment that TrackFields pulls
         * in, because the server needs all referenced fragments in one document; the image sizes
         * 256, 750 and 1200 are fixed inside PictureUrls.
         */
        fun document(): String = "query GetTracks(\$trackIds: [String!]!, \$first: Int!) { tracks(trackIds: \$trackIds, first: \$first) { edges { node { __typename ...TrackFields } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"
    }
}
