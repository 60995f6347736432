/*
 * Holds one track's data as a data class, so equals, hashCode and copy cover every property,
 * including tags, owner and stats.
 */
package com.garlemex.sdk.internal.playback.media

import com.garlemex.sdk.internal.core.content.ContentSource2
import com.garlemex.sdk.internal.core.state.PlayerState2
import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.StringPair
import deezer.kustomexport.KustomExport

/**
 * durationMs is in milliseconds, and tags has a star-projected element type, so its elements are
 * read as Any?.
 */
@KustomExport
internal data class Track2(val id: String, val durationMs: Long, val explicit: Boolean, val available: Boolean, val rank: Int, val title: String, val artist: String, val album: String, val quality: PlaybackSource, val format: StringPair, val tags: List<*>, val owner: ContentSource2, val stats: PlayerState2)
