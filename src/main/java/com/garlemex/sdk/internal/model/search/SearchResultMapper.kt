package com.garlemex.sdk.internal.model.search

import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.net.search.SearchType2

/**
 * The typename must equal type.label exactly; a mismatch gives null instead of throwing.
 */
internal class SearchResultMapper(private val type: SearchType2) : (SearchResultEntity) -> SearchResult2? {
    override fun invoke(entity: SearchResultEntity): SearchResult2? {
        // only entities whose typename matches the expected type are kept
        return entity.takeIf { it.typename == type.label }?.let {
            SearchResult2(it.id, type)
        }
    }

}
