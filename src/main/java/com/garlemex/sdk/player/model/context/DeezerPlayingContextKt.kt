/*
 * Fallback context: a track kind with a fixed placeholder container identifier.
 */
package com.garlemex.sdk.player.model.context

val undefinedContext: DeezerPlayingContext = DeezerPlayingContext(DeezerContextType.TRACK, "Undefined container")
