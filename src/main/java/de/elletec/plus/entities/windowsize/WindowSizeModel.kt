package de.elletec.plus.entities.windowsize

/**
 * Size of the app window in pixels.
 */
data class WindowSize(val width: Int, val height: Int)
