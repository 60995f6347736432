/*
 * Holds thirteen private keys with one getter each, so other files can read a key but not replace
 * it. Each randomUuid() call runs once, when this file's top-level properties initialize, and each
 * getter then returns that same value for the rest of the process.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.randomUuid

/*
 * Qualifiers of the playable resolvers and decorator factories PlayerSleepTimer registers. Random
 * per process, like the other keys of this package.
 */
private val albumTracksLoader = randomUuid()
private val artistTopTracksLoader = randomUuid()
private val cachingWrapperCache = randomUuid()
private val cachingWrapperStore = randomUuid()
private val favoriteTracksLoader = randomUuid()
private val flowToTrackListLoader = randomUuid()
private val flowTracksLoader = randomUuid()
private val infiniteTrackListLoader = randomUuid()
private val playlistResolver = randomUuid()
private val queueLoader = randomUuid()
private val smartTrackListResolver = randomUuid()
private val trackResolver = randomUuid()
private val unsupportedResolver = randomUuid()

/**
 * A registration and its later lookup must go through the same getter for their keys to match.
 */
internal fun albumTracksLoaderKey() = albumTracksLoader
internal fun artistTopTracksLoaderKey() = artistTopTracksLoader
internal fun cachingWrapperCacheKey() = cachingWrapperCache
internal fun cachingWrapperStoreKey() = cachingWrapperStore
internal fun favoriteTracksLoaderKey() = favoriteTracksLoader
internal fun flowToTrackListLoaderKey() = flowToTrackListLoader
internal fun flowTracksLoaderKey() = flowTracksLoader
internal fun infiniteTrackListLoaderKey() = infiniteTrackListLoader
internal fun playlistResolverKey() = playlistResolver
internal fun queueLoaderKey() = queueLoader
internal fun smartTrackListResolverKey() = smartTrackListResolver
internal fun trackResolverKey() = trackResolver
internal fun unsupportedResolverKey() = unsupportedResolver
