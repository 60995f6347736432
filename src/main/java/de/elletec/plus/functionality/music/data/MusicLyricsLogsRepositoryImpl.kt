/*
 * Fetches lyrics logs for an Rrn by forwarding it to the music GraphQL data source's single-item
 * observer and returning that stream unchanged; the class holds no state.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.abstractions.MusicLyricsLogsRepository
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class MusicLyricsLogsRepositoryImpl @Inject constructor(
    private val musicDataSource: MusicGraphQlDataSource
) : MusicLyricsLogsRepository {
    override fun fetchLyricsLogs(
        rrn: Rrn
    ) = musicDataSource.observeMusicItem(
        rrn = rrn
    )
}
