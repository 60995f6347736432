package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching Radio Stations content.
 */
interface MusicRadioStationsRepository {

    /**
     * Fetches a radio station.
     *
     * @param radioStationId The ID of the radio station.
     */
    fun fetchRadioStation(radioStationId: String): Flow<LoadEvent<RadioStation>>
}
