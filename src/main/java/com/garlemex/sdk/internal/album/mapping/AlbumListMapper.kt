/*
 * Turns the albums part of an album search response into search results. Each node's id and
 * typename become a SearchResultEntity, which goes to transform; by default that is a
 * SearchResultMapper for the ALBUM type.
 */
package com.garlemex.sdk.internal.album.mapping

import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.net.search.SearchType2
import com.garlemex.sdk.internal.search.GetSearchAlbumsQuery
import com.garlemex.sdk.internal.model.search.SearchResultEntity
import com.garlemex.sdk.internal.model.search.SearchResultMapper

internal class AlbumListMapper(
    private val transform: (SearchResultEntity) -> SearchResult2? =
        SearchResultMapper(
            type = SearchType2.ALBUM,
        ),
) : (GetSearchAlbumsQuery.Albums) -> List<SearchResult2> {
    // Edges without a node are skipped.
    private fun mapAlbums(albums: GetSearchAlbumsQuery.Albums) =
        albums.edges.mapNotNull {
            // mapNotNull also drops entries for which transform returns null, so the list can be
            // shorter than edges.
            it.node?.let { node ->
                SearchResultEntity(
                    id = node.id,
                    typename = node.__typename,
                ).let(transform)
            }
        }

    override fun invoke(albums: GetSearchAlbumsQuery.Albums) = mapAlbums(albums)
}
