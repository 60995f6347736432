package de.cyletra.player.ui.skip.autoPlay

/**
 * Told by the player when content has finished, with whether autoplay (of the next item) is off.
 */
fun interface ContentFinishedListener {
    fun onContentFinished(isAutoPlayDisabled: Boolean)
}
