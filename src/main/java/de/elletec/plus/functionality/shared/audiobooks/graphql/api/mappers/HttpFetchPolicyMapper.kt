/*
 * Translates the app's AudiobooksFetchPolicy one-to-one into Apollo's HTTP cache HttpFetchPolicy.
 * The when has no else branch, so adding a policy value stops compilation until a matching branch
 * is added here.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy

fun AudiobooksFetchPolicy.toHttpFetchPolicy(): HttpFetchPolicy =
    when (this) {
        AudiobooksFetchPolicy.CacheFirst -> HttpFetchPolicy.CacheFirst
        AudiobooksFetchPolicy.CacheOnly -> HttpFetchPolicy.CacheOnly
        AudiobooksFetchPolicy.NetworkFirst -> HttpFetchPolicy.NetworkFirst
        AudiobooksFetchPolicy.NetworkOnly -> HttpFetchPolicy.NetworkOnly
    }
