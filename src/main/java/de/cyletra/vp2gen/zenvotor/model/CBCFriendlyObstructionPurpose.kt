/*
 * Lists four purposes: video controls, closing the ad, not visible, or other.
 */
package de.cyletra.vp2gen.zenvotor.model

enum class CBCFriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
