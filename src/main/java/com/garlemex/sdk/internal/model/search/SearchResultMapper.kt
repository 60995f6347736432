package com.garlemex.sdk.internal.model.search

import com.garlemex.sdk.internal.domain.search.SearchResult
import com.garlemex.sdk.internal.domain.search.SearchType

/**
 * The typename must equal type.label exactly; a mismatch gives null instead of throwing.
 */
internal class SearchResultMapper(private val type: SearchType) : (SearchResultEntity) -> SearchResult? {
    override fun invoke(entity: SearchResultEntity): SearchResult? {
        // only entities whose typename matches the expected type are kept
        return entity.takeIf { it.typename == type.label }?.let {
            SearchResult(it.id, type)
        }
    }

}
