/*
 * Reports whether a GraphQL error's REASON extension equals NOT_FOUND; a missing or non-string
 * value gives false.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import com.apollographql.apollo3.api.Error

fun isNotFoundError(error: Error): Boolean =
    (error.extensions?.get("REASON") as? String) == "NOT_FOUND"
