/*
 * Serializes the variables of whichever GetAlbumTrackIdsQuery is assigned; marshaller and valueMap
 * read the same three fields.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Variables of [GetAlbumTrackIdsQuery]: the album id, the batch size and, when defined,
 * the cursor.
 */
class PagedVariables : Operation.Variables() {
    /**
     * Must be set before marshaller or valueMap runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var query: GetAlbumTrackIdsQuery

    override fun marshaller(): InputFieldMarshaller {
        // Captured at call time, so reassigning query later does not change an already returned
        // marshaller.
        val current = query
        return InputFieldMarshaller {
            it.writeString("albumId", current.albumId)
            it.writeInt("batchSize", current.batchSize)
            // An undefined cursor is left out entirely rather than written as null.
            if (current.cursor.defined) it.writeString(
                "cursor",
                current.cursor.value
            )
        }
    }

    override fun valueMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val current = query
        run {
            map["albumId"] = current.albumId
            map["batchSize"] = current.batchSize
            if (current.cursor.defined) map["cursor"] = current.cursor.value
            // This return exits valueMap itself, not just the run block.
            return map
        }
    }
}
