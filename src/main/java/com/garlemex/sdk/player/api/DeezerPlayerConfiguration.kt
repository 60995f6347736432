package com.garlemex.sdk.player.api

import com.garlemex.sdk.player.model.quality.DeezerAudioQuality

/**
 * The player's configuration: the audio quality it plays in.
 */
public data class DeezerPlayerConfiguration(
    public val audioQuality: DeezerAudioQuality,
)
