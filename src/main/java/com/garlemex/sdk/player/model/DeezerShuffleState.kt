package com.garlemex.sdk.player.model

/**
 * Model for shuffle enabled and disabled
 */
sealed class DeezerShuffleState
