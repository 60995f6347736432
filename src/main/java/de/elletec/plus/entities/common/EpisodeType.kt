package de.elletec.plus.entities.common

/**
 * Represents a Format Items Episode-Entry
 *
 * @property BONUS      A collection of 'Extra' Content such as a Post-Game Show
 * @property FULL      The main episode content
 * @property TRAILER    A ShowCase of the current format/content
 */
enum class EpisodeType {
    /**
     * Declaration order fixes the ordinals; reordering changes ordinal comparisons.
     */
    BONUS,
    FULL,
    TRAILER
}
