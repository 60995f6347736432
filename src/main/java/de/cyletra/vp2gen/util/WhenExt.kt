package de.cyletra.vp2gen.util

/**
 * Adds exhaustiveness checking to when statements which are used more as expressions than as statements
 */
@Suppress("EmptyFunctionBlock")
internal fun Any?.exhaustive() {
}
