/*
 * Exposes the TuneMyMusic import token as a flow, delegating directly to the music GraphQL data
 * source without mapping or connectivity checks.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.TuneMyMusicRepository
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TuneMyMusicRepositoryImpl @Inject constructor(
    private val musicGraphQlDataSource: MusicGraphQlDataSource
) : TuneMyMusicRepository {

    override fun fetchTuneMyMusicImports() =
        musicGraphQlDataSource.observeTuneMyMusicToken()
}
