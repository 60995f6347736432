/*
 * Signals that content finished playing, carrying whether autoplay is on.
 */
package de.elletec.plus.functionality.player.mediaprogress.entities

data class OnContentCompletedEvent(
    val isAutoPlayEnabled: Boolean
)
