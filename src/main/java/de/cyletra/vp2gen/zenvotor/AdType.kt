package de.cyletra.vp2gen.zenvotor

/**
 * Ad types
 *
 * PREROLL: Any Ad before start of content.
 * MIDROLL: Any Ad during content.
 */
enum class AdType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes comparisons.
     */
    PREROLL,
    MIDROLL,
    NON_LINEAR,
}
