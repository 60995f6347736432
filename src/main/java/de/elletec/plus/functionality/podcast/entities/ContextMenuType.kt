package de.elletec.plus.functionality.podcast.entities

/**
 * Defines the type of Context Menu to be displayed
 */
enum class ContextMenuType {
    PODCAST,
    PODCAST_EPISODE,
    /**
     * PODCAST_EPISODE and PODCAST_DETAILS_EPISODE are separate values, so menus can tell them
     * apart.
     */
    PODCAST_DETAILS_EPISODE,
}
