/*
 * A buffering callback whose flag is true when buffering begins.
 */
package de.cyletra.vp2gen.interfaces

interface OnBufferingListener {
    fun onBuffering(isBufferingStart: Boolean)
}
