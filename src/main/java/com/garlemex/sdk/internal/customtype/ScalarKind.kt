/*
 * Maps two custom GraphQL scalars to Kotlin class names for Apollo: Date stays kotlin.Any, while
 * ID becomes kotlin.String.
 */
package com.garlemex.sdk.internal.customtype

import com.apollographql.apollo.api.ScalarType

enum class ScalarKind : ScalarType {
    DATE {
        override fun typeName(): String = "Date"

        override fun className(): String = "kotlin.Any"
    },
    ID {
        override fun typeName(): String = "ID"

        override fun className(): String = "kotlin.String"
    }
}
