/*
 * Looks up a music blacklist for an Rrn by forwarding it to the music GraphQL data source's
 * music-details observer and returning that stream unchanged.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.abstractions.MusicBlacklistRepository
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource

import javax.inject.Singleton
import javax.inject.Inject

/**
 * Concrete implementation of the [MusicBlacklistRepository].
 * Powered by the [MusicGraphQlDataSource] as an API client.
 */
@Singleton
class MusicBlacklistRepositoryImpl @Inject constructor(
    private val musicDataSource: MusicGraphQlDataSource
) : MusicBlacklistRepository {
    /**
     * The Rrn is the only input, and no filtering or mapping happens here.
     */
    override fun fetchBlacklist(
        rrn: Rrn
    ) = musicDataSource.observeMusicDetails(
        rrn = rrn
    )
}
