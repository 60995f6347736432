/*
 * Describes a cursor-paged GraphQL query over an album's tracks for the Apollo runtime. The caller
 * supplies the album id, a page size and an optional cursor, and serializeVariables writes them as
 * $albumId, $batchSize and $cursor, which the query text passes to tracks(first:, after:). The
 * response is read through adapter() into Data, where Tracks holds the page's edges and a
 * PageInfo. To walk the whole album, the caller feeds pageInfo.endCursor from one response into
 * cursor for the next query while hasNextPage is true.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetAlbumTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetAlbumTracksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetAlbumTracksQuerySelections

/**
 * Selects a page of the tracks of an album.
 */
data class GetAlbumTracksQuery(
    val albumId: String,
    val batchSize: Int,
    val cursor: Optional<String?>,
) : Query<GetAlbumTracksQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return GetAlbumTracksQuery_ResponseAdapter.Data.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // cursor is Optional, so Absent leaves $cursor out of the variables and Present(null)
        // sends an explicit null. For example, with batchSize 50, a first page is requested with
        // cursor Absent, and the next page is requested with Present holding the endCursor that
        // the first response returned.
        GetAlbumTracksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String {
        return queryText()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
        ).selections(GetAlbumTracksQuerySelections.__albumTracks).build()
    }

    override fun id(): String {
        // Fixed identifier for this exact query text, which the runtime can send in place of the
        // full document.
        return "ba1e016801558461df90c144068812134d3da1abd257ccf85fc0907d5f299ad3"
    }

    override fun name(): String {
        return "GetAlbumTracks"
    }

    /**
     * album is null when the server finds no album for albumId, in which case there is no page to
     * read.
     */
    data class Data(
        val album: Album?,
    ) : Query.Data

    data class Album(
        val tracks: Tracks,
    )

    data class Tracks(
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    /**
     * startCursor and endCursor are nullable, so an empty page may leave no cursor from which to
     * continue.
     */
    data class PageInfo(
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
        val startCursor: String?,
        val endCursor: String?,
    )

    /**
     * node is nullable, so code reading the edges has to skip or handle entries without a track.
     */
    data class Edge(
        val node: Node?,
    )

    /**
     * trackFields carries all the TrackFields selections, including metadata, album, contributors
     * and media, for one track.
     */
    data class Node(
        val __typename: String,
        val trackFields: TrackFields,
    )

    companion object {
        fun queryText(): String {
            // The page is selected with first: $batchSize and after: $cursor, and every fragment
            // that TrackFields needs is defined in the same string. Inside TrackMediaFields, each
            // estimatedSizes format is aliased to a lowercase key, so SBC_256 is read back as
            // sbc_256 and FLAC as flac. The media token is fetched as a payload together with its
            // expiresAt value.
            return "query GetAlbumTracks(\$albumId: String!, \$batchSize: Int!, \$cursor: String) { album(albumId: \$albumId) { tracks(first: \$batchSize, after: \$cursor) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { node { __typename ...TrackFields } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment TrackContributorsFields on Track { contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } }  fragment TrackMetadataFields on Track { __typename title diskInfo { trackNumber diskNumber } duration gain bpm isExplicit popularity releaseDate isFavorite contributorDisplayNames { edges { node } } ...TrackContributorsFields }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }  fragment TrackAlbumFields on Track { album { __typename ... on Album { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }  fragment TrackFields on Track { __typename id ...TrackMetadataFields ...TrackAlbumFields ...TrackMediaFields }"
        }
    }
}
