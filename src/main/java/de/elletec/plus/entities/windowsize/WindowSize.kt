/*
 * Shared default value, a WindowSize built from two zeros.
 */
package de.elletec.plus.entities.windowsize

val DEFAULT_WINDOW_SIZE = WindowSize(0, 0)
