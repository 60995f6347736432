package de.elletec.plus.functionality.music.entities

/**
 * The library-import link: code is the service's status code, tmmUrl the page to open (absent when
 * no link was issued).
 */
data class TuneMyMusic(
    val code: Int,
    val tmmUrl: String?,
)
