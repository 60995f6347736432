/*
 * A fixed set of four values: CONTENT, GENRE, PODCAST2TV and USAGE.
 */
package de.elletec.plus.functionality.podcast.entities

enum class PodcastRecoType { CONTENT, GENRE, PODCAST2TV, USAGE }
