/*
 * Exposes a single radio station by id as a flow, handing the id straight to the music GraphQL
 * data source with no connectivity check or mapping.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicRadioStationsRepository
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MusicRadioStationsRepositoryImpl @Inject constructor(
    private val musicGraphQlDataSource: MusicGraphQlDataSource
) : MusicRadioStationsRepository {

    override fun fetchRadioStation(radioStationId: String) =
        musicGraphQlDataSource.observeRadioStation(radioStationId)
}
