/*
 * Three-value setting copied unchanged from queue events into the queue UI content.
 */
package de.elletec.plus.ui.mobile.music.player.queue

internal enum class DeleteState{
    HIDE,
    DISABLE,
    ENABLE
}
