package de.cyletra.player.heartbeat.model

/**
 *  Enum with different event types
 *  @property value Enum unique numeric value
 */
enum class PlayerEventType(val value: Int) {
    /**
     * Values start at 2, so value never equals ordinal.
     */
    CLIPQUAL(2),
    NOWQUAL(3),
    END(4),
    QUAL(5),
    END90(6),
    KIDS_START(7),
    START90(8),
    END70(9)
}
