package de.cyletra.vp2gen.zenvotor.model

/**
 * An ad break the sequencers schedule, keyed by its roll type (pre-roll, or a timed roll with its
 * position).
 */
data class SequencedAdBreak(val type: ZenvotorRoll)
