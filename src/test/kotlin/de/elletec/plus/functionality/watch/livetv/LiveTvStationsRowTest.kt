package de.elletec.plus.functionality.watch.livetv

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.DefaultNoAuthApolloRequestHandler
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.functionality.watch.livetv.data.LiveTvDetailsRepositoryImpl
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSourceImpl
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job B1's live TV row (GetLiveTvStationsUseCase): the broadcast stations of the stand-in's data with their current and next programme. */
class LiveTvStationsRowTest {
    private val backend = StandInBackend.start()

    /** Runs each call once and maps its data, as the stateful layer does when online. */
    private val direct = object : StatefulGraphQlDataSource {
        // Required by the interface; none of the overrides below reads it.
        override val noAuthApolloRequestHandler: ApolloRequestHandler = DefaultNoAuthApolloRequestHandler() // passed along, not used

        // Executes the call once and emits a single Success with the transformed data and the
        // errors, or an empty list when there are none. dataAssertNoErrors makes a response with
        // GraphQL errors throw inside the flow instead of being emitted.
        private fun <R : Operation.Data, M> run(transform: (R, List<Error>) -> M, call: suspend () -> ApolloCall<R>): Flow<LoadEvent<M>> =
            flow { call().execute().let { emit(LoadEvent.Success(transform(it.dataAssertNoErrors, it.errors.orEmpty()))) } }

        // All three overrides ignore skipCache, skipRetries and any handler and share run, so
        // whichever variant the data source picks, the backend is asked exactly once.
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

    /**
     * The repository gets the system clock and the IO dispatcher. The GraphQL endpoint is the
     * backend's base URL plus /graphql.
     */
    private val useCase = GetLiveTvStationsUseCase(
        LiveTvDetailsRepositoryImpl(
            LiveTvGraphQlDataSourceImpl(ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build(), direct),
            Clock.System,
            Dispatchers.IO,
        ),
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun broadcastStationsOnlyWithTheProgrammeOnAirNowAndTheNextOne() {
        val stations = runBlocking {
            // The 20 s timeout makes a flow that never emits a Success fail the test rather than
            // hang it.
            withTimeout(20_000) { useCase.getLiveTvStations(forceRefresh = false).filterIsInstance<LoadEvent.Success<List<LiveTvStation>>>().first() }
        }.data
        // The FAST channel of the data stays out of the live TV row.
        assertEquals(listOf("Kanal Eins", "Kanal Zwei"), stations.map { it.name })
        // stations[0] is the first station the row lists. Its current and next titles are compared
        // as one pair.
        assertEquals("Nachrichten am Mittag" to "Die Küstenwache", stations[0].currentEpg?.title to stations[0].nextEpg?.title)
    }
}
