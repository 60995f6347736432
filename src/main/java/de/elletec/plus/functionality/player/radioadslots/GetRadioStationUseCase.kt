package de.elletec.plus.functionality.player.radioadslots

import de.elletec.plus.functionality.music.abstractions.MusicRadioStationsRepository

class GetRadioStationUseCase(
    private val radioStationsRepository: MusicRadioStationsRepository,
) {
    /**
     * Called again on every polling round of GetRadioStationDetailsUseCase.
     */
    fun observeRadioStation(radioStationId: String) =
        radioStationsRepository.fetchRadioStation(radioStationId)
}
