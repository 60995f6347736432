/*
 * Favorite writes and reads are exposed as LoadEvent flows and gated on whether a local profile
 * exists. Each write is a cold flow that checks the first profile emission once, when it is
 * collected. If there is a profile, the write forwards a GraphQL data-source flow; if not, it
 * emits a single Unauthorized error. Successful addFavorite and deleteFavorite calls are broadcast
 * as FavoriteAction values on a shared flow that observeFavorites exposes. The music writes only
 * turn their success payload into Unit. getFavoriteRrns instead follows every profile emission.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Being a singleton means every injector shares one favoriteActionFlow, so observers see actions
 * started from anywhere in the app.
 */
@Singleton
@ExperimentalCoroutinesApi
class FavoritesRepositoryImpl @Inject constructor(
    private val coreGraphQlDataSource: CoreGraphQlDataSource,
    private val musicGraphQlDataSource: MusicGraphQlDataSource,
    private val localProfileDataSource: LocalProfileDataSource,
) : FavoritesRepository {
    // Emits favorites successfully added or deleted through this repository.
    private val favoriteActionFlow = MutableSharedFlow<FavoriteAction>()

    /**
     * Adds a favorite by id. Requires an authenticated user.
     */
    override fun addFavorite(id: String): Flow<LoadEvent<AddFavorite>> = flow {
        // firstOrNull yields null both when the first profile emission is null and when the flow
        // completes empty, so both cases produce Unauthorized.
        val result =
            if (localProfileDataSource.observeProfiles().firstOrNull() != null) {
                coreGraphQlDataSource.observeProfile(id)
            } else {
                flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
            }
        emitAll(result)
    }.onEach {
        if (it is LoadEvent.Success) {
            // The shared flow has no replay or buffer, so this emit waits for current collectors
            // and is dropped when nobody is observing; later observers never see it.
            favoriteActionFlow.emit(FavoriteAction(id, true))
        }
    }

    override fun deleteFavorite(id: String): Flow<LoadEvent<Boolean>> = flow {
        val result =
            if (localProfileDataSource.observeProfiles().firstOrNull() != null) {
                coreGraphQlDataSource.observeProfileAvatar(id)
            } else {
                flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
            }
        emitAll(result)
    }.onEach {
        if (it is LoadEvent.Success) {
            // A FavoriteAction with false marks a removal, so observers can tell it apart from the
            // true emitted by addFavorite.
            favoriteActionFlow.emit(FavoriteAction(id, false))
        }
    }

    override fun addMusicFavorites(
        rrns: List<Rrn>,
        origin: MusicFavoriteOrigin?
    ): Flow<LoadEvent<Unit>> = flow {
        val result =
            if (localProfileDataSource.observeProfiles().firstOrNull() != null) {
                // Error and Loading events are passed on unchanged, and a Success is rewritten to
                // Success(Unit), which discards the payload from the data source.
                musicGraphQlDataSource.addMusicFavorites(rrns, origin).map {
                    when (it) {
                        is LoadEvent.Error -> it
                        is LoadEvent.Loading -> it
                        is LoadEvent.Success -> {
                            val data = it.data
                            LoadEvent.Success(Unit)
                        }
                    }
                }
            } else {
                flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
            }
        // Unlike addFavorite and deleteFavorite, the music writes never emit to
        // favoriteActionFlow, so observeFavorites does not report them.
        emitAll(result)
    }


    /**
     * Returned as a read-only Flow, so callers can collect actions but cannot emit their own.
     */
    override fun observeFavorites(): Flow<FavoriteAction> = favoriteActionFlow

    override fun addMusicFavorite(
        id: Rrn,
        origin: MusicFavoriteOrigin?
    ): Flow<LoadEvent<Unit>> = flow {
        val result = if (localProfileDataSource.observeProfiles().firstOrNull() != null) {
            musicGraphQlDataSource.addMusicFavorite(id, origin).map {
                when (it) {
                    is LoadEvent.Error -> it
                    is LoadEvent.Loading -> it
                    is LoadEvent.Success -> {
                        val data = it.data
                        LoadEvent.Success(Unit)
                    }
                }
            }
        } else {
            flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
        }
        emitAll(result)
    }

    override fun deleteMusicFavorite(id: Rrn): Flow<LoadEvent<Unit>> = flow {
        // The same one-time profile check as the other writes applies here; the profile state
        // after collection starts is ignored.
        val result = if (localProfileDataSource.observeProfiles().firstOrNull() != null) {
            musicGraphQlDataSource.observeFavoriteStatus(id).map {
                when (it) {
                    is LoadEvent.Error -> it
                    is LoadEvent.Loading -> it
                    is LoadEvent.Success -> {
                        val data = it.data
                        LoadEvent.Success(Unit)
                    }
                }
            }
        } else {
            flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
        }
        emitAll(result)
    }

    /**
     * flatMapLatest cancels the previous query whenever observeProfiles emits again. For example,
     * a logout that emits null switches the result to Unauthorized, and a later login starts a
     * fresh observeFavoritesByFilter(type).
     */
    override fun getFavoriteRrns(type: PurposeFilterFavorites): Flow<LoadEvent<List<Rrn>>> =
        localProfileDataSource.observeProfiles().flatMapLatest {
            if (it == null) {
                flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
            } else {
                coreGraphQlDataSource.observeFavoritesByFilter(type)
            }
        }

}
