package de.elletec.plus.functionality.watch.watchvod

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.entities.favorites.WatchFavoriteFilter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalTeaserType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserListFilter
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toContinueWatchingList
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toFavoritesWatchList
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toHeroBanners
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toTeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toWatchDiscoveryPage
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetBrandNewSeasonEpisodesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFavoritesWatchQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForContinueWatchingQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForHeroBannerQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForVideosQuery
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job B1's watch home data: the home operations answered by the stand-in backend, through the app's own mappers. */
class WatchHomeDataTest {
    private val backend = StandInBackend.start()
    private val apollo = ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build()
    /**
     * Asks for external teasers of type EXTERNAL. The same filter goes to both the videos query
     * and the hero query, so their hero lists can be compared.
     */
    private val filter = TeaserListFilter(
        includeExternalTeasers = Optional.present(true),
        includedExternalTeaserTypes = Optional.present(listOf(ExternalTeaserType.EXTERNAL)),
    )

    @After
    fun stop() = backend.stop()

    /**
     * Runs the videos query with the fixed arguments 0 and 10 and the given skip flag, then maps
     * the answer to a discovery page. It blocks in runBlocking because the tests are plain JUnit
     * methods.
     */
    private fun videos(skipFavoritesAndContinuations: Boolean) = runBlocking {
        apollo.query(GetWidgetsForVideosQuery(Optional.present(0), Optional.present(10), skipFavoritesAndContinuations, filter))
            .execute().dataAssertNoErrors.toWatchDiscoveryPage()
    }

    @Test
    fun homeRowsAndHeroBannersComeFromTheDataFile() {
        val page = videos(skipFavoritesAndContinuations = false)
        val rows = page.teaserRowsInfo.teaserRows
        // Each row is compared by headline, type and widget count in order. A change to the order
        // or size of any row in the data breaks this assert.
        assertEquals(
            listOf(
                Triple("Jetzt live", TeaserRowType.LIVE_TV_STATIONS_V2, 2),
                Triple("Serien", TeaserRowType.DEFAULT, 2),
                Triple("Filme", TeaserRowType.DEFAULT, 3),
                Triple("Neue Folgen", TeaserRowType.BRAND_NEW_SEASON_EPISODES, 2),
                Triple("Live-Events", TeaserRowType.LIVE_EVENTS, 2),
                Triple("Themenwelten", TeaserRowType.TOPIC_WORLDS, 1),
                Triple("Weiterschauen", TeaserRowType.CONTINUE_WATCHING, 1),
            ),
            rows.map { Triple(it.headline, it.type, it.widgets.size) },
        )
        // The hero ids must match in order: movie m1, format f1, then the live event.
        assertEquals(listOf(MOVIE_M1, FORMAT_F1, "rrn:watch:videohub:liveevent:e2"), page.heroBanners.map { it.id })
    }

    @Test
    fun skippingFavoritesAndContinuationsDropsTheContinueRow() {
        val rows = videos(skipFavoritesAndContinuations = true).teaserRowsInfo.teaserRows
        // With the skip flag set, only the continue-watching row is missing; the other six keep
        // their order.
        assertEquals(listOf("Jetzt live", "Serien", "Filme", "Neue Folgen", "Live-Events", "Themenwelten"), rows.map { it.headline })
    }

    @Test
    fun heroCarouselAndContinueWatchingHaveTheirOwnOperations() = runBlocking {
        // The hero carousel's own query must yield the same ids as the page's heroBanners.
        val hero = apollo.query(GetWidgetsForHeroBannerQuery(filter)).execute().dataAssertNoErrors.toHeroBanners()
        assertEquals(listOf(MOVIE_M1, FORMAT_F1, "rrn:watch:videohub:liveevent:e2"), hero.map { it.id })
        val continueWatching = apollo.query(GetWidgetsForContinueWatchingQuery()).execute().dataAssertNoErrors.toContinueWatchingList()
        // Continue watching holds only movie m2.
        assertEquals(listOf("rrn:watch:videohub:movie:m2"), continueWatching.map { it.id })
    }

    @Test
    fun savedFavouritesKeepOnlyMoviesAndFormatsAndBrandNewEpisodesComeByRowId() = runBlocking {
        // The saved-favourites row asks for the movie and format favourites only (a podcast favourite stays out).
        val favourites = apollo.query(GetFavoritesWatchQuery(Optional.present(listOf(WatchFavoriteFilter.MOVIE.value, WatchFavoriteFilter.FORMAT.value))))
            .execute().dataAssertNoErrors.toFavoritesWatchList()
        // The query passes only the movie and format filter values, so only m1 and f1 come back.
        assertEquals(listOf(MOVIE_M1, FORMAT_F1), favourites.map { it.id })
        // Brand-new episodes are fetched by the row id w-new; the row's headline and its two
        // episode ids are checked together.
        val brandNew = apollo.query(GetBrandNewSeasonEpisodesQuery(teaserListByIdId = "w-new")).execute().dataAssertNoErrors.toTeaserRow()
        assertEquals("Neue Folgen" to listOf("rrn:watch:videohub:episode:f1-s1e1", "rrn:watch:videohub:episode:f1-s1e2"), brandNew?.headline to brandNew?.widgets?.map { it.id })
        // A row id the data does not have maps to null rather than throwing.
        assertEquals(null, apollo.query(GetBrandNewSeasonEpisodesQuery(teaserListByIdId = "no-such-row")).execute().dataAssertNoErrors.toTeaserRow())
    }

    @Test
    fun aHeroElementTheBackendAnswersAsNullIsLeftOutAndThePageStays() = runBlocking {
        // an element whose entity is gone: the backend answers null in its place
        val withNull = StandInBackend.start(dataJson = StandInHost.data { data ->
            @Suppress("UNCHECKED_CAST")
            val views = (data["main"] as Map<String, Any?>)["editorialViews"] as List<Map<String, Any?>>
            @Suppress("UNCHECKED_CAST")
            val hero = (views.first { it["type"] == "WATCH" }["widgets"] as List<Map<String, Any?>>).first { it["id"] == "w-hero" }
            @Suppress("UNCHECKED_CAST")
            (hero["elements"] as MutableList<Any?>).add(1, mapOf("\$ref" to "movies/rrn:watch:videohub:movie:gone"))
        })
        // The finally block stops the second backend even if an assert fails.
        try {
            val client = ApolloClient.Builder().serverUrl(withNull.baseUrl + "/graphql").build()
            val hero = client.query(GetWidgetsForHeroBannerQuery(filter)).execute().dataAssertNoErrors.toHeroBanners()
            // The null element is dropped, and the three real ids keep their order.
            assertEquals(listOf(MOVIE_M1, FORMAT_F1, "rrn:watch:videohub:liveevent:e2"), hero.map { it.id })
            val page = client.query(GetWidgetsForVideosQuery(Optional.present(0), Optional.present(10), false, filter))
                .execute().dataAssertNoErrors.toWatchDiscoveryPage()
            // The full page query also maps, with the same hero ids despite the null element.
            assertEquals(listOf(MOVIE_M1, FORMAT_F1, "rrn:watch:videohub:liveevent:e2"), page.heroBanners.map { it.id })
        } finally {
            withNull.stop()
        }
    }

    /**
     * Ids used by several tests.
     */
    private companion object {
        const val MOVIE_M1 = "rrn:watch:videohub:movie:m1"
        const val FORMAT_F1 = "rrn:watch:videohub:format:f1"
    }
}
