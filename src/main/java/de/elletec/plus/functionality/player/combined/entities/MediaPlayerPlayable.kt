package de.elletec.plus.functionality.player.combined.entities

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext

/**
 * Sealed, so a when over it must cover CbcAudio, CbcVideo and Deezer without an else branch.
 */
sealed interface MediaPlayerPlayable {
    /**
     * Groups both CBC payloads so callers can match either with a single branch.
     */
    sealed interface Cbc : MediaPlayerPlayable

    data class CbcAudio(val playlist: List<CbcTrack>) : Cbc
    /**
     * Video play request payload.
     *
     * Optionally signals that an advertisement is played first and carries
     * a callback to be invoked once that advertisement has finished.
     */
    data class CbcVideo(
        val playlist: List<CbcTrack>,
        val hasAdvertisementBeforeAudio: Boolean = false,
        val onAdvertisementFinished: (() -> Unit)? = null
    ) : Cbc

    /**
     * hasNextPage is nullable, giving a third state besides true and false.
     */
    data class Deezer(
        val playingContext: DeezerPaginationPlayableContext,
        val queue: List<RawTrack>,
        val hasNextPage: Boolean? = null,
    ) : MediaPlayerPlayable
}
