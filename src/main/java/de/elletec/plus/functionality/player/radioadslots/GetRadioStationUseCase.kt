/*
 * Fetches a single radio station by id from the music radio stations repository and returns that
 * call's result as is.
 */
package de.elletec.plus.functionality.player.radioadslots

import javax.inject.Inject
import de.elletec.plus.functionality.music.abstractions.MusicRadioStationsRepository

class GetRadioStationUseCase @Inject constructor(
    private val radioStationsRepository: MusicRadioStationsRepository,
) {
    fun observeRadioStation(radioStationId: String) =
        radioStationsRepository.fetchRadioStation(radioStationId)
}
