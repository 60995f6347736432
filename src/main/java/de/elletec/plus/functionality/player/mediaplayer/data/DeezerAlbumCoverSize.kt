/*
 * Maps each cover size option to an integer size value.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

enum class DeezerAlbumCoverSize(val size: Int) {
    SMALL(256),
    MEDIUM(750),
    LARGE(1200)
}
