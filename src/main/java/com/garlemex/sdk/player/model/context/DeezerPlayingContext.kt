/*
 * Pairs a context kind with the identifier of its container.
 */
package com.garlemex.sdk.player.model.context

data class DeezerPlayingContext(val contextType: DeezerContextType, val containerId: String)
