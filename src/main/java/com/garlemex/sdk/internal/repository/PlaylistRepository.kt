package com.garlemex.sdk.internal.repository

/**
 * The playlist repository of the auth side's registry.
 */
internal interface PlaylistRepository
