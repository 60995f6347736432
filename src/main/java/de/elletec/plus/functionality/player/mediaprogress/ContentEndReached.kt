/*
 * Content counts as ended when either input is true; two false inputs give false.
 */
package de.elletec.plus.functionality.player.mediaprogress

internal fun isContentEnded(contentEndMarkReached: Boolean, endOfStreamInStage: Boolean): Boolean {
    return contentEndMarkReached || endOfStreamInStage
}
