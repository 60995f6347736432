/*
 * Bundles two flags: whether something is playing and whether media access exists.
 */
package de.elletec.plus.ui.common.podcasts.model

data class PlayButtonState(
    val isPlaying: Boolean,
    val hasAccessToMedia: Boolean,
)
