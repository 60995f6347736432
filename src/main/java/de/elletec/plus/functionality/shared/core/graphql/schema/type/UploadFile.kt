/*
 * Declares the UploadFile custom scalar, which maps to kotlin.Any on the client side.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class UploadFile {
    companion object {
        val type = CustomScalarType("UploadFile", "kotlin.Any")
    }
}
