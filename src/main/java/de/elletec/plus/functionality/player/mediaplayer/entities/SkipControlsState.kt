/*
 * Flags whether the previous and next skip controls are enabled.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class SkipControlsState(
    val isPreviousEnabled: Boolean,
    val isNextEnabled: Boolean,
)
