/*
 * Exposes a SearchPlaylistsQuery as Apollo operation variables, giving the same query, batchSize
 * and optional cursor through both a streaming marshaller and a plain map.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQl variables used for paged queries
 *
 * @property input The query object.
 */
class PagedQueryVariables(val input: SearchPlaylistsQuery) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("query", input.query)
            writer.writeInt("batchSize", input.batchSize)
            // The cursor key is left out entirely unless the cursor is defined, and valueMap
            // follows the same rule, so the two outputs must change together.
            if (input.cursor.defined) {
                writer.writeString("cursor", input.cursor.value)
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["query"] = input.query
        result["batchSize"] = input.batchSize
        if (input.cursor.defined) result["cursor"] = input.cursor.value

        return result
    }
}
