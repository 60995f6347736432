/*
 * Holds one GraphQL error's type, message and path, all as strings, for later mapping.
 */
package com.garlemex.sdk.internal.data.error

data class ApiError2(
        val type: String,
        val message: String,
        val path: List<String>,
) {
    override fun toString(): String {
        return "DeezerApiError(type=$type, message=$message, path=$path)"
    }
}
