/*
 * Converts an Apollo Error into an ApiError2; a missing or non-string type attribute gives an
 * empty type, and a missing or non-list path gives an empty list.
 */
package com.garlemex.sdk.internal.data.error

import com.apollographql.apollo.api.Error

class ApiErrorMapper : (Error) -> ApiError2 {

    override fun invoke(error: Error): ApiError2 {
        return ApiError2(
                type = error.customAttributes["type"] as? String ?: "",
                message = error.message,
                path = (error.customAttributes["path"] as? List<*>)?.map { it.toString() }
                        ?: emptyList(),
        )
    }
}
