package de.elletec.plus.functionality.core.foryoufeed.entities

/**
 * Used to determine where the AudioBook comes from.
 */
enum class ForYouFeedAudioBookType {
    /**
     * Only these two sources exist, so an exhaustive when must handle both.
     */
    Deezer,
    Prh
}
