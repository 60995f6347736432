/*
 * Gives an autoplay on/off flag its own type; as an inline class it is usually held as a plain
 * Boolean.
 */
package de.cyletra.player.ui.skip.autoPlay

@JvmInline
value class AutoplayEnabled(val value: Boolean)
