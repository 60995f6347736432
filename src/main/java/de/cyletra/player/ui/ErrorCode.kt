/*
 * A wrapper type that carries an error as a plain integer value.
 */
package de.cyletra.player.ui

@JvmInline
value class ErrorCode(val value: Int)
