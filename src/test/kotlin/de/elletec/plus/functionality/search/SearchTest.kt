/*
 * Tests the search data path from query to stored history. toSearchInput turns a SearchQuery into
 * request scopes. GetSearchResultsQuery and GetSearchResultsForRRNListsQuery run over Apollo
 * against a StandInBackend, and their data pass through toSearchResponse and toRrnWidgets. A
 * static check compares the variables the RRN query declares with those it uses.
 * LocalRecentSearchesDatasourceImpl is driven over an in-memory Room database that Robolectric
 * supplies with an application context. Each test builds its own client, backend or database, so
 * no state is shared between tests.
 */
package de.elletec.plus.functionality.search

import androidx.room.Room
import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.framework.ds.room.search.LocalRecentSearchesDatasourceImpl
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toRrnWidgets
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toSearchInput
import de.elletec.plus.functionality.search.data.graphql.api.mapper.toSearchResponse
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsForRRNListsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsQuery
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatNames
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchRRNList
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.stub.backend.StandInBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job J1's data path: the search request (scopes from the filter), the results of GetSearchResults (answered by the
 * stand-in backend from its data) mapped to teaser rows, the RRN resolution behind recent searches, and the
 * recent-search store that keeps the 20 newest entries per profile.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun theAllFilterSearchesEveryEnabledScopeAndAFilterOnlyItsOwn() {
        // With no single type set, the scopes follow the types list in its order: Music.All maps
        // to MUSIC and Watch.All to WATCH, and the term is passed through unchanged.
        val all = SearchQuery(text = "krimi", types = listOf(SearchType.Music.All, SearchType.Watch.All)).toSearchInput()
        assertEquals(listOf(SearchPurpose.MUSIC, SearchPurpose.WATCH), all.scopes)
        assertEquals("krimi", all.term)
        // When a single type is set, only that type's scope is sent, even though types still lists
        // Watch.All, so the request narrows from WATCH to WATCH__MOVIE.
        val movies = SearchQuery(text = "krimi", type = SearchType.Watch.Movie, types = listOf(SearchType.Watch.All))
        assertEquals(listOf(SearchPurpose.WATCH__MOVIE), movies.toSearchInput().scopes)
    }

    @Test
    fun resultsBecomeTeaserRowsAndRecentRrnsResolveToTheirTeasers() = runBlocking {
        // The backend is started before the try so that the finally block only stops a backend
        // that actually started.
        val backend = StandInBackend.start()
        try {
            // The client targets the backend's /graphql path; the backend answers GetSearchResults
            // from its own data for the term "Sommer".
            val client = ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build()
            val query = SearchQuery(text = "Sommer", types = listOf(SearchType.Watch.All))
            // dataAssertNoErrors makes the test fail on any GraphQL error or missing data before
            // mapping. The image-size arguments only have to be valid inputs.
            val response = client.query(
                GetSearchResultsQuery(
                    searchInput = query.toSearchInput(),
                    imageSizePodcast = ImageFormatName(ImageFormatNames.SMALL),
                    imageSizeDeezerAudioBook = DeezerAudiobookPictureRequest(height = 300, width = 300),
                    imageSizePrhAudioBook = PrhAudiobookPictureRequest(height = 300, width = 300),
                    imageSizeMagazineGeneralHeight = 300,
                    imageSizeMagazineGeneralWidth = 300,
                    imageSizeMagazineArticleHeight = 300,
                    imageSizeMagazineArticleWidth = 300,
                    imageSizeMagazineGeneralStrategy = MagazineCropAndResizeStrategy.MAX,
                    imageSizeMagazineArticleStrategy = MagazineCropAndResizeStrategy.CROP_SMART,
                ),
            ).execute().dataAssertNoErrors.toSearchResponse()
            // One row per scope that has hits: with only WATCH searched, the single row's headline
            // is the scope name WATCH__MOVIE.
            val rows = response.searchTeaserRows
            assertEquals(listOf("WATCH__MOVIE"), rows.map { it.headline })
            val movie = rows.single().widgets.single() as TeaserWidgetMovie
            assertEquals("Der lange Sommer", movie.title)
            // Rows are numbered from 0, so the first and only row has position 0.
            assertEquals(0, rows.single().position)

            // The list mixes a known format RRN, an RRN the backend does not know, and the movie
            // id taken from the search result, so one call checks resolution, dropping and reuse
            // of ids.
            val resolved = client.query(
                GetSearchResultsForRRNListsQuery(
                    rrnList = SearchRRNList(listOf("rrn:watch:videohub:format:f1", "rrn:gone", movie.id)),
                    podcastImageSize = ImageFormatName(ImageFormatNames.SMALL),
                    deezerAudiobookPictureRequest = DeezerAudiobookPictureRequest(height = 300, width = 300),
                    prhAudiobookPictureRequest = PrhAudiobookPictureRequest(height = 300, width = 300),
                    magazineGeneralHeight = 300,
                    magazineGeneralWidth = 300,
                    magazineArticleHeight = 300,
                    magazineArticleWidth = 300,
                    magazineGeneralStrategy = MagazineCropAndResizeStrategy.MAX,
                    magazineArticleStrategy = MagazineCropAndResizeStrategy.MAX,
                ),
            ).execute().dataAssertNoErrors.toRrnWidgets()
            // "rrn:gone" resolves to nothing and is left out. The others come back in the order
            // they were requested, so the format comes before the movie.
            assertEquals(listOf("rrn:watch:videohub:format:f1", movie.id), resolved.map { it.id })
            assertEquals("Die Küstenwache", (resolved.first() as TeaserWidgetFormat).title)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theRrnListQueryDeclaresExactlyTheVariablesItUses() {
        // DOCUMENT is the query text that Apollo sends.
        val document = GetSearchResultsForRRNListsQuery.DOCUMENT
        // The header is everything before the first ") {", which is the operation's variable list.
        // The rest of the document starts at that point.
        val header = document.substringBefore(") {")
        // Declarations appear as "$name:" in the header, so "query Q($a: T, $b: U) {" yields {a,
        // b}.
        val declared = Regex("""\$(\w+):""").findAll(header).map { it.groupValues[1] }.toSet()
        // Any "$name" after the header counts as a use, so a declared but unused variable, or a
        // used but undeclared one, makes the sets differ.
        val used = Regex("""\$(\w+)""").findAll(document.removePrefix(header)).map { it.groupValues[1] }.toSet()
        assertEquals(declared, used)
    }

    @Test
    fun onlyTheTwentyNewestSearchesOfAProfileAreKept() = runBlocking {
        // Main-thread queries are allowed because runBlocking drives the store's calls on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Unconfined runs the store's work in the calling coroutine. The loop below pauses 2 ms
        // between inserts so that each entry gets a distinct time and the newest-first order is
        // fixed.
        val store = LocalRecentSearchesDatasourceImpl(db, Dispatchers.Unconfined)
        (1..22).forEach { store.insertRecentSearch("rrn:$it", "p1") ; Thread.sleep(2) }
        // An entry for another profile is added after p1 is full, to show that the limit is
        // counted per profile and that p2's insert evicts nothing from p1.
        store.insertRecentSearch("rrn:other", "p2")
        val kept = store.getAllRecentSearchesForProfile("p1").first().map { it.contentId }
        // Of 22 inserts the two oldest, rrn:1 and rrn:2, are evicted. The remaining 20 are listed
        // newest first, from rrn:22 down to rrn:3.
        assertEquals((22 downTo 3).map { "rrn:$it" }, kept)
        assertEquals(listOf("rrn:other"), store.getAllRecentSearchesForProfile("p2").first().map { it.contentId })
        db.close()
    }
}
