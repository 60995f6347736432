/*
 * Holds the id and typename pair that search mappers filter and convert.
 */
package com.garlemex.sdk.internal.model.search

internal data class SearchResultEntity(
    val id: String,
    val typename: String,
)
