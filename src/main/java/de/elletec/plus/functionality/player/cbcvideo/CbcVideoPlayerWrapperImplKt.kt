/*
 * Holds the shared log tag, the simple class name of CbcVideoPlayerWrapperImpl.
 */
package de.elletec.plus.functionality.player.cbcvideo

internal val TAG = CbcVideoPlayerWrapperImpl::class.java.simpleName
