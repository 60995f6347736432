package com.garlemex.sdk.internal.domain.media

/**
 * The streaming rights of a track, as the rights mappers build them from the media fragment.
 */
internal sealed interface MediaRights2
