package com.garlemex.sdk.internal.api.paging

import com.garlemex.sdk.internal.encodings.PaginationInformation
import com.garlemex.sdk.internal.page.Paginable

/**
 * Map a response to a [Paginable] result list.
 *
 * this extract a list of [O] data coming from the response data with help of [itemsExtractor]
 * and create a [Paginable] from it.
 *
 * @param pageInfoExtractor the callback to extract the current page information
 * @param itemsExtractor the callback to extract and cast data
 */
internal class PageResultMapper<I, O>(
    private val pageInfoExtractor: (I) -> PaginationInformation,
    private val itemsExtractor: (I) -> List<O>
) : (I) -> Paginable<O> {

    override fun invoke(response: I): Paginable<O> {
        val pageInfo = pageInfoExtractor.invoke(response)
        val items = itemsExtractor.invoke(response)
        // The end cursor is kept only when another page exists, so the last page always gets a
        // null cursor. Example: hasNextPage false with endCursor "abc" still yields null.
        return Paginable(
            items,
            pageInfo.hasNextPage,
            if (pageInfo.hasNextPage) pageInfo.endCursor else null
        )
    }
}
