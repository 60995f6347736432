/*
 * Supplies the batchSize and optional cursor variables for WorldwideChartsTrackIdsQuery, both as a
 * map from valueMap and as writes from the marshaller. query is lateinit and must be assigned
 * before either is called, or access throws UninitializedPropertyAccessException.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Paged tracks GraphQL query variables
 *
 * @property query corresponding query
 */
class PagedTracksVariables : Operation.Variables() {
    lateinit var query: WorldwideChartsTrackIdsQuery

    override fun marshaller(): InputFieldMarshaller {
        return PagedTracksInputMarshaller(query)
    }

    override fun valueMap(): Map<String, Any?> {
        val variables = LinkedHashMap<String, Any?>()
        variables["batchSize"] = query.batchSize
        // A cursor that is not defined is left out entirely, whereas a defined null is sent as
        // null; the marshaller keeps the same rule.
        if (query.cursor.defined) {
            variables["cursor"] = query.cursor.value
        }
        return variables
    }

    class PagedTracksInputMarshaller(
        private val query: WorldwideChartsTrackIdsQuery
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeInt("batchSize", query.batchSize)
            if (query.cursor.defined) {
                writer.writeString("cursor", query.cursor.value as String?)
            }
        }
    }
}
