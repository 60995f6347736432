package com.garlemex.sdk.internal.c.playback

/**
 * A playback attempt and the reason it happened, if known.
 */
internal data class PlaybackAttempt(val reason: PlaybackReason?)
