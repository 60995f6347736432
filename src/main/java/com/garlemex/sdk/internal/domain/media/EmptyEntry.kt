package com.garlemex.sdk.internal.domain.media

/**
 * The rights of a track that could not be read: the batch returned no entry for it, or the fetch
 * failed on I/O.
 */
internal object EmptyEntry : MediaRights2
