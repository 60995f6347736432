/*
 * A callback with no arguments for when the content video has finished.
 */
package de.cyletra.vp2gen.interfaces

interface ContentFinishedListener {
    fun onContentFinished()
}
