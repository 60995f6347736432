/*
 * Shared previous-then-next pair for a notification's secondary actions.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

val defaultActions = Pair(MediaPlayerAction.PREVIOUS, MediaPlayerAction.NEXT)
