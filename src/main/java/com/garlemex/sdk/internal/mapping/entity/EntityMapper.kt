/*
 * Turns one top-result search entity into a SearchResult2 by reading its typename as a SearchType2
 * and taking the id from the matching typed fragment.
 */
package com.garlemex.sdk.internal.mapping.entity

import com.garlemex.sdk.internal.search.SearchTopResultQuery
import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.net.search.SearchType2

internal class EntityMapper : (SearchTopResultQuery.Content2) -> SearchResult2? {
    override fun invoke(entity: SearchTopResultQuery.Content2): SearchResult2? {
        // An unrecognised typename yields null rather than a result.
        val type = SearchType2.fromLabel(entity.typename)
            ?: return null

        val id = when (type) {
            SearchType2.ALBUM -> entity.asAlbum?.id
            SearchType2.ARTIST -> entity.asArtist?.id
            SearchType2.PLAYLIST -> entity.asPlaylist?.id
            SearchType2.TRACK -> entity.asTrack?.id
            else -> null
        }

        // A missing fragment or id also yields null.
        return id?.let {
            SearchResult2(it, type)
        }
    }

}
