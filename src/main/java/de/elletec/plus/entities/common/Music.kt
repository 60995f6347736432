/*
 * Holds music access and view flags plus a Deezer parallel-stream count.
 */
package de.elletec.plus.entities.common

data class Music(
    val accessMusicContent: Boolean,
    val accessMusicContentOtherProfiles: Boolean,
    val viewMusicContent: Boolean,
    val deezerMaxParallelStreams: Int,
)
