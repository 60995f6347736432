/*
 * Sealed: every implementation must live in this module's package.
 */
package com.garlemex.sdk.player.model.quality

sealed interface DeezerAudioQuality
