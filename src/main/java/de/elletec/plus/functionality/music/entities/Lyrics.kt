package de.elletec.plus.functionality.music.entities

data class Lyrics(
    val trackId: String,
    val trackTitle: String,
    val trackArtists: List<String>,
    val text: String?,
    val copyRight: String?,
    val synchronizedLines: List<SynchronizedLine>?,
)
