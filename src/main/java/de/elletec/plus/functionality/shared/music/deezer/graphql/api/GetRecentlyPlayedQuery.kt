/*
 * Defines a GraphQL query with no variables that reads the signed-in user's recently played items.
 * Apollo sends the text from document() or the id from id(), then uses adapter() to turn the JSON
 * reply into the Data tree. rootField() hands over the compiled selections that describe the same
 * shape. In the result tree, Data holds Me, Me holds RecentlyPlayed, and RecentlyPlayed holds a
 * list of Edge, each with one Node. The nullable fields on Node match the inline fragments on
 * Album, Artist, Playlist and Flow in the document.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetRecentlyPlayedQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetRecentlyPlayedQuerySelections

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
class GetRecentlyPlayedQuery : Query<GetRecentlyPlayedQuery.Data> {
    /**
     * Returns a fixed identifier string literal for this operation, kept beside the full document
     * rather than worked out at runtime.
     */
    override fun id(): String = "ca04769c9b94c834147f76b21f8e563a2bad0da84034b174f6e7c14b134180ef"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetRecentlyPlayed"

    /**
     * With no variables, nothing is written here, so the request's variables object stays empty.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables.
    }

    override fun adapter(): Adapter<Data> = GetRecentlyPlayedQuery_ResponseAdapter.Data.obj()

    /**
     * The root is built from the schema's Query type, which is named with its full package so it
     * doesn't clash with Apollo's Query interface imported above.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type).selections(GetRecentlyPlayedQuerySelections.selections).build()

    /**
     * The query has no variables, so any two instances count as equal, whatever their identity.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Uses the class hash, so every instance has the same hash code, as equals requires.
     */
    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val me: Me?,
    ) : Query.Data

    data class Me(
            val recentlyPlayed: RecentlyPlayed
    )

    data class RecentlyPlayed(
            val edges: List<Edge?>
    )

    data class Edge(
            val node: Node?
    )

    /**
     * __typename tells which kind of item the node is, so it shows which of the four on-fields may
     * be set.
     */
    data class Node(
            val __typename: String,
            val onAlbum: OnAlbum?,
            val onArtist: OnArtist?,
            val onPlaylist: OnPlaylist?,
            val onFlow: OnFlow?,
    )

    data class OnAlbum(
            val __typename: String,
            val isTakenDown: Boolean,
            val fallback: Fallback?,
            val albumFields: AlbumFields
    )

    data class Fallback(
            val __typename: String,
            val albumFields: AlbumFields
    )

    data class OnArtist(
            val __typename: String,
            val minimalArtistFields: MinimalArtistFields
    )

    data class OnPlaylist(
            val __typename: String,
            val minimalPlaylistFields: MinimalPlaylistFields
    )

    data class OnFlow(
            val __typename: String,
            val flowMoodMetadata: FlowMoodMetadata
    )

    companion object {
        /**
         * The getter returns the literal again on each call. The string holds every fragment the
         * query spreads, even nested ones, because the server needs their definitions in the same
         * request. Square picture sizes are 256, 750 and 1200. Flow mood icon sizes go from 64 to
         * 1024.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetRecentlyPlayed { me { recentlyPlayed { edges { node { __typename ... on Album { __typename ...AlbumFields isTakenDown fallback { __typename ...AlbumFields } } ... on Artist { __typename ...MinimalArtistFields } ... on Playlist { __typename ...MinimalPlaylistFields } ... on Flow { __typename ...FlowMoodMetadata } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment AlbumFields on Album { __typename id displayTitle type label producerLine duration contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } releaseDate fansCount tracksCount rawTracks isTakenDown windowing { hasStreamableContent releaseDateSub releaseDateFree } isFavorite ...AlbumPicture }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }  fragment FlowMoodPicture on UIAsset { icon: urls(uiAssetRequest: { width: 64 height: 64 } ) small: urls(uiAssetRequest: { width: 128 height: 128 } ) medium: urls(uiAssetRequest: { width: 256 height: 256 } ) large: urls(uiAssetRequest: { width: 512 height: 512 } ) extraLarge: urls(uiAssetRequest: { width: 1024 height: 1024 } ) }  fragment FlowMoodMetadata on FlowMood { id title assets { hardwareSquareIcon { __typename ...FlowMoodPicture } } }"
    }
}
