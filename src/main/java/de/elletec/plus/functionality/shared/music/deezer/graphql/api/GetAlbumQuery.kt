/*
 * Describes a GraphQL query that loads one album by its id for the Apollo runtime, together with
 * its takedown flag and an optional fallback album. The runtime sends the text from document()
 * with the variable written by serializeVariables, then reads the response through the adapter
 * from adapter() into Data. rootField gives the runtime the selection tree rooted at the Query
 * type, so the query text, the selections and the data classes below must describe the same
 * fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetAlbumQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetAlbumQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetAlbumQuerySelections

/**
 * The id is sent as the $id variable, which the query text passes to album(albumId:).
 */
data class GetAlbumQuery(
    val id: String,
) : Query<GetAlbumQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return GetAlbumQuery_ResponseAdapter.Data.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this query's id property as the single $id variable; the response adapter has no
        // part in this.
        GetAlbumQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String {
        return queryText()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
        ).selections(GetAlbumQuerySelections.__albumQuery).build()
    }

    override fun id(): String {
        // Returns a fixed identifier for this exact query text, which the runtime can send in
        // place of the full document.
        return "b9c1992c616fef7beb2fce6571efccbf5a5abd4f1ed1e967f48923f779ffa617"
    }

    override fun name(): String {
        return "GetAlbum"
    }

    /**
     * album is null when the server returns no album for the id.
     */
    data class Data(
        val album: Album?,
    ) : Query.Data

    /**
     * albumFields holds everything selected by the AlbumFields fragment; fallback, when present,
     * carries a second album read through the same fragment.
     */
    data class Album(
        val __typename: String,
        val isTakenDown: Boolean,
        val fallback: Fallback?,
        val albumFields: AlbumFields,
    )

    data class Fallback(
        val __typename: String,
        val albumFields: AlbumFields,
    )

    companion object {
        fun queryText(): String {
            // Every fragment that AlbumFields spreads, directly or through AlbumPicture,
            // MinimalArtistFields and ArtistPicture, is defined in the same string, because
            // GraphQL rejects a document that spreads an undefined fragment. PictureUrls requests
            // three sizes under aliases: small at 256 by 256, medium at 750 by 750 and large at
            // 1200 by 1200.
            return "query GetAlbum(\$id: String!) { album(albumId: \$id) { __typename ...AlbumFields isTakenDown fallback { __typename ...AlbumFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment AlbumFields on Album { __typename id displayTitle type label producerLine duration contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } releaseDate fansCount tracksCount rawTracks isTakenDown windowing { hasStreamableContent releaseDateSub releaseDateFree } isFavorite ...AlbumPicture }"
        }
    }
}
