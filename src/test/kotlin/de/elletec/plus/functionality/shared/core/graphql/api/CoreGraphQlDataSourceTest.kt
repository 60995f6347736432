/*
 * Tests CoreGraphQlDataSourceImpl's profile and favourite operations against a StandInBackend
 * started for each test. The stateful layer is replaced by direct, which runs each Apollo call
 * once and wraps the mapped data in a single LoadEvent.Success, so caching, retries and
 * connectivity play no part here. The data() helper reads the last event and expects it to be a
 * Success. The backend's state changes across calls within a test, which is why the assertions run
 * in order.
 */
package de.elletec.plus.functionality.shared.core.graphql.api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Profiles and favourites through the main API's operations, answered by the stand-in backend. */
class CoreGraphQlDataSourceTest {
    private val backend = StandInBackend.start()

    /** Runs each call once and maps its data, as the stateful layer does when online. */
    private val direct = object : StatefulGraphQlDataSource {
        // Reading this handler throws, so a test fails if the data source takes the no-auth path.
        override val noAuthApolloRequestHandler: ApolloRequestHandler get() = error("not used")

        // Executes the call once and emits one Success. The transform receives the data and the
        // errors, or an empty list when there are none. dataAssertNoErrors throws instead if the
        // response has errors or no data.
        private fun <R : Operation.Data, M> run(transform: (R, List<Error>) -> M, call: suspend () -> ApolloCall<R>): Flow<LoadEvent<M>> =
            flow { call().execute().let { emit(LoadEvent.Success(transform(it.dataAssertNoErrors, it.errors.orEmpty()))) } }

        // All three stateful variants ignore skipCache, skipRetries and the request handler and
        // delegate to run.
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

    private val dataSource = CoreGraphQlDataSourceImpl(ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build(), direct)

    @After
    fun stop() = backend.stop()

    /**
     * Blocks until the flow completes and takes its last event. An Error event fails the cast,
     * which surfaces as a test failure.
     */
    private fun <T> Flow<LoadEvent<T>>.data(): T = runBlocking { (last() as LoadEvent.Success).data }

    @Test
    fun aCreatedProfileIsListedWithItsTypeUntilDeleted() {
        // Creating a profile returns it with the type it was given.
        val created = dataSource.createProfile("Sam", ProfileType.KID, "avatar-3").data()
        assertEquals(ProfileType.KID, created.type)
        // The backend starts with Alex and Kim, and the new profile is listed after them with its
        // type.
        assertEquals(
            listOf("Alex" to ProfileType.DEFAULT, "Kim" to ProfileType.KID, "Sam" to ProfileType.KID),
            dataSource.observeProfiles().data().map { it.name to it.type },
        )
        // Deleting answers true, and the profile then drops out of the list.
        assertEquals(true, dataSource.deleteProfile(created.id).data())
        assertEquals(listOf("Alex", "Kim"), dataSource.observeProfiles().data().map { it.name })
    }

    @Test
    fun aFavouriteIsFilteredByContentTypeAndDeletedOnce() {
        // Filtering the results to this one RRN keeps the assertions independent of any other
        // favourites in the backend's data.
        val movie = Rrn("rrn:watch:videohub:movie:m1")
        assertEquals(listOf(movie), dataSource.observeFavoritesByFilter(PurposeFilterFavorites.WATCH).data().filter { it == movie })
        // Called with the favourite's RRN, observeProfileAvatar answers true the first time and
        // false the second; afterwards the movie is no longer in the WATCH list.
        assertEquals(true, dataSource.observeProfileAvatar(movie.value).data())
        assertEquals(false, dataSource.observeProfileAvatar(movie.value).data())
        assertEquals(emptyList<Rrn>(), dataSource.observeFavoritesByFilter(PurposeFilterFavorites.WATCH).data().filter { it == movie })
    }
}
