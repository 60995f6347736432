/*
 * Sealed base for media tags; subclasses must share its package and module.
 */
package de.cyletra.vp2gen.core.player

sealed class PlayerMediaTag
