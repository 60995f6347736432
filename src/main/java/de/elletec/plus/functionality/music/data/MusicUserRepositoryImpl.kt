package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicUserRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MusicUserRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicUserRepository {

    /**
     * Remote only. The data source's flow is returned without mapping or offline fallback.
     */
    override fun fetchCurrentUser() =
        deezerDataSource.getCurrentMusicUserInfo()
}
