/*
 * Receives whether a skip-ad control should be shown or hidden.
 */
package de.cyletra.vp2gen.interfaces

interface SkipAdStateListener {

    fun updateSkipAdVisibility(show: Boolean)
}
