/*
 * The sort order choices for podcast episode lists: ascending, default or descending.
 */
package de.elletec.plus.functionality.podcast.entities

enum class PodcastEpisodeSortDirection {
    ASC,

    DEFAULT,

    DESC,
}
