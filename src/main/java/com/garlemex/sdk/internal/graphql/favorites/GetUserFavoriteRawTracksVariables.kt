/*
 * Supplies the query's single variable, userId, both as a name-to-value map and through a
 * marshaller that writes it as a string. Both read userId from the wrapped query instance.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetUserFavoriteRawTracksVariables(
    val query: GetUserFavoriteRawTracksQuery
) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["userId"] = query.userId
    }

    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(query)

    class VariablesMarshaller(
        val query: GetUserFavoriteRawTracksQuery
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {

            writer.writeString(
                "userId",

                query.userId
            )

        }
    }
}
