package de.cyletra.player.ui

import de.cyletra.player.ui.skip.autoPlay.ContentFinishedListener

/**
 * Passes the content finished state on to the listener.
 */
internal suspend fun notifyContentFinished(listener: ContentFinishedListener, finished: Boolean) {
  // The listener receives the flag unchanged, false as well as true.
  listener.onContentFinished(finished)
}
