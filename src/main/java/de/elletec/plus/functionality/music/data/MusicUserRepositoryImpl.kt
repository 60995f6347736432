/*
 * Provides the current music user from the Deezer GraphQL data source, converting the raw query
 * data of each Success event and passing every other event on untouched.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicUserRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserInfoQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.currentMusicUserInfoResult
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.map
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Scoped as a singleton, so the injector shares one instance and its data source across callers.
 */
@Singleton
class MusicUserRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicUserRepository {

    /**
     * Remote only, without offline fallback. A loaded response is mapped to the MusicUser its callers read.
     */
    override fun fetchCurrentUser() =
        deezerDataSource.getCurrentMusicUserInfo().map { event ->
            if (event is LoadEvent.Success<*>) LoadEvent.Success(currentMusicUserInfoResult(event.data as GetUserInfoQuery.Data, emptyList())) else event
        }
}
