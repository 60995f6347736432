package com.garlemex.sdk.player.model

/**
 * Playable for the Flow.
 */
object FlowDeezerPlayable: DeezerPlayable {
    /**
     * Every reference to this singleton shares this one id.
     */
    private const val ID = ""
    override val id: String = ID
}
