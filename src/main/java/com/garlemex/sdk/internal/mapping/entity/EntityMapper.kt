package com.garlemex.sdk.internal.mapping.entity

import com.garlemex.sdk.internal.search.SearchTopResultQuery
import com.garlemex.sdk.internal.domain.search.SearchResult
import com.garlemex.sdk.internal.domain.search.SearchType

class EntityMapper : (SearchTopResultQuery.Content) -> SearchResult? {
    override fun invoke(entity: SearchTopResultQuery.Content): SearchResult? {
        // An unknown typename returns null before any fragment is read.
        val type = SearchType.fromLabel(entity.typename)
            ?: return null

        // The id comes only from the fragment matching the type; any other type, or a missing
        // fragment, gives null.
        val id = when (type) {
            SearchType.ALBUM -> entity.asAlbum?.id
            SearchType.ARTIST -> entity.asArtist?.id
            SearchType.PLAYLIST -> entity.asPlaylist?.id
            SearchType.TRACK -> entity.asTrack?.id
            else -> null
        }

        return id?.let {
            SearchResult(it, type)
        }
    }

}
