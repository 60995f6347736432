/*
 * Holds six permission sections that each Permission key reads its value from.
 */
package de.elletec.plus.entities.common

data class Permissions(
        val general: General,
        val streaming: Streaming,
        val podcasts: Podcasts,
        val music: Music,
        val audiobooks: Audiobooks,
        val watchFeatures: WatchFeatures)
