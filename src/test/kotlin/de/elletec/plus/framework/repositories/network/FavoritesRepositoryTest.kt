/*
 * Runs FavoritesRepositoryImpl against StandInBackend's /graphql endpoint through a real
 * ApolloClient. Every stateful call goes through `direct`, which executes once and emits one
 * result. Profiles come from an in-memory Room database, and any music call fails. The init block
 * collects FavoriteChangeUseCase into actions before any test runs, so each test can check which
 * changes were announced and in what order.
 */
package de.elletec.plus.framework.repositories.network

import androidx.room.Room
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSourceImpl
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.FavoriteChangeUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** B5 bookmark: adding and removing a favourite needs a selected profile; each change is announced once it succeeded. */
@RunWith(RobolectricTestRunner::class)
class FavoritesRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, stopped in
     * stop().
     */
    private val backend = StandInBackend.start()

    /** Runs each call once against the stand-in, as the stateful layer does when online. */
    private val direct = object : StatefulGraphQlDataSource {
        // Reading this property throws, so any path that uses the no-auth handler fails the test.
        override val noAuthApolloRequestHandler: ApolloRequestHandler get() = error("not used")

        // A cold flow that executes the call once per collection and emits one Success, with no
        // loading event, retry or cache; dataAssertNoErrors throws on missing data or GraphQL
        // errors, so those fail the flow instead of becoming a LoadEvent.Error.
        private fun <R : Operation.Data, M> run(transform: (R, List<Error>) -> M, call: suspend () -> ApolloCall<R>): Flow<LoadEvent<M>> =
            flow { call().execute().let { emit(LoadEvent.Success(transform(it.dataAssertNoErrors, it.errors.orEmpty()))) } }

        // All three variants ignore skipCache, skipRetries and the handler and share run.
        override fun <R : Operation.Data, M> statefulApiCall(
            skipCache: Boolean, skipRetries: Boolean, transform: (R, List<Error>) -> M,
            apolloRequestHandler: ApolloRequestHandler, apolloCall: suspend () -> ApolloCall<R>,
        ) = run(transform, apolloCall)

        override fun <R : Operation.Data, M> statefulCachedAuthApiCall(
            skipCache: Boolean, skipRetries: Boolean, transform: (R, List<Error>) -> M, apolloCall: suspend () -> ApolloCall<R>,
        ) = run(transform, apolloCall)

        override fun <R : Operation.Data, M> statefulAuthApiCall(
            skipCache: Boolean, skipRetries: Boolean, transform: (R, List<Error>) -> M, apolloCall: suspend () -> ApolloCall<R>,
        ) = run(transform, apolloCall)
    }

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val profiles = LocalProfileDataSourceImpl(db, Dispatchers.Unconfined)
    /**
     * Every method of this proxy throws, so the tests show favourites need no music call.
     */
    private val music = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MusicGraphQlDataSource::class.java)) { _, _, _ ->
        error("no music call here")
    } as MusicGraphQlDataSource
    /**
     * The repository reads the selected profile from the same Room database the tests write to.
     */
    private val repository = FavoritesRepositoryImpl(
        CoreGraphQlDataSourceImpl(ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build(), direct),
        music,
        profiles,
    )
    private val actions = mutableListOf<FavoriteAction>()

    init {
        // Collected on Unconfined, so each announced change is appended at once on the emitting
        // thread.
        FavoriteChangeUseCase(repository)().onEach { actions += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
    }

    @After
    fun stop() {
        // Runs after each test, freeing the database and the backend port.
        db.close()
        backend.stop()
    }

    private val movie = "rrn:watch:videohub:movie:m1"

    @Test
    fun withoutAProfileNothingIsSentOrAnnounced() = runBlocking {
        // With no selected profile the delete ends in Unauthorized.
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), DeleteFavoriteUseCase(repository)(movie).last())
        // The list read is refused the same way.
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), GetFavoriteRrnsUseCase(repository)(PurposeFilterFavorites.WATCH).first())
        // The refused calls announced no change.
        assertEquals(emptyList<FavoriteAction>(), actions)
    }

    @Test
    fun aSelectedProfileRemovesAndAddsTheFavouriteAndEachChangeIsAnnounced() = runBlocking {
        // The profile must exist before it can be selected at 557.
        profiles.upsertProfile(Profile("main", "account", "image", "jwt", "main", "pers", ProfileType.DEFAULT))
        profiles.cleanInsertSelectedProfile("main")

        // The last event is Success(true) once the backend accepted the removal.
        assertEquals(LoadEvent.Success(true), DeleteFavoriteUseCase(repository)(movie).last())
        // The fetched WATCH list no longer holds the movie.
        assertEquals(false, Rrn(movie) in (GetFavoriteRrnsUseCase(repository)(PurposeFilterFavorites.WATCH).first() as LoadEvent.Success).data)
        // The added favourite comes back with the movie's id.
        assertEquals(movie, (AddFavoriteUseCase(repository).execute(movie).last() as LoadEvent.Success).data.id)
        // One announcement per change, in call order: removal (false), then addition (true); the
        // list read announced none.
        assertEquals(listOf(FavoriteAction(movie, false), FavoriteAction(movie, true)), actions)
    }
}
