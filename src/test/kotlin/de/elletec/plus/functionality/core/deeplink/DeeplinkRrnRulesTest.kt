/*
 * Builds the deeplink repositories on dynamic-proxy data sources whose answers are fixed in each
 * test, then checks the RRN strings and the back stacks of app links they produce.
 * DeeplinkRrnRepositoryImpl gets the podcast source and is passed into DeeplinkUriRepositoryImpl.
 * The format and live-event use cases take both. A proxy that checks the method name, or calls
 * error, throws on any use other than the one the test expects.
 */
package de.elletec.plus.functionality.core.deeplink

import android.content.Context
import org.robolectric.RuntimeEnvironment
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource
import de.elletec.plus.entities.videodetails.WatchUrl
import de.elletec.plus.entities.videodetails.WatchUrlHierarchy
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.GetFormatRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.LoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A3: deeplink path segments become the RRNs, and a watch link the back stack of app links, the screens open. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRrnRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // The newest episode of a podcast is looked up; every other member stays unused.
    private val podcasts = proxy<PodcastGraphQlDataSource> { name, args ->
        check(name == "getPodcastEpisodes" && args[0] == "rrn:podcast:audionow:podcast:12")
        // Loading comes first and Success last, and the list holds only episode 99, which the
        // neue-folge case must resolve to.
        flowOf(LoadEvent.Loading, LoadEvent.Success(listOf(episode("rrn:podcast:audionow:episode:99"))))
    }
    private val rrnRepository = DeeplinkRrnRepositoryImpl(podcasts, context)
    /**
     * The first and third arguments throw on any call, and the fourth answers null to every call.
     */
    private val uriRepository =
        DeeplinkUriRepositoryImpl(proxy { _, _ -> error("unused") }, rrnRepository, proxy { _, _ -> error("unused") }, proxy { _, _ -> null }, context)

    @Test
    fun `a format or live event path gives its rrn, an rrn stays as it is`() {
        // The trailing number of the slug becomes the format id: mein-format-123 gives
        // rrn:watch:videohub:format:123, and the words before it are dropped.
        val format = GetFormatRrnUseCase(uriRepository, rrnRepository).getFormatRrn("mein-format-123")
        assertEquals("rrn:watch:videohub:format:123", format)
        assertEquals(ContentType.WATCH_FORMAT, Rrn(format!!).contentType)
        // An input that already is an RRN, here a movie, comes back unchanged rather than being
        // turned into a format.
        assertEquals("rrn:watch:videohub:movie:7", GetFormatRrnUseCase(uriRepository, rrnRepository).getFormatRrn("rrn:watch:videohub:movie:7"))

        val liveEvents = GetLiveEventRrnUseCase(uriRepository, rrnRepository)
        // The number after the last dash, 888248, and the sport segment fussball give the football
        // live-events RRN, so the German segment maps to the English category.
        val football = liveEvents.resolveRrn("das-spiel-888248", "fussball")
        assertEquals("rrn:watch:live-events:football:888248", football)
        assertEquals(ContentType.LIVE_EVENT, Rrn(football!!).contentType)
        // An unknown sport segment gives null rather than an RRN.
        assertNull(liveEvents.resolveRrn("das-spiel-888248", "unbekannt"))
    }

    @Test
    fun `a podcast path gives the podcast and its episode, neue-folge the newest episode`() = runBlocking {
        // Each segment's trailing number gives one RRN, podcast 12 first and then episode 34, in
        // path order.
        assertEquals(
            listOf("rrn:podcast:audionow:podcast:12", "rrn:podcast:audionow:episode:34"),
            uriRepository.createRrnList("/podcasts/mein-podcast-12/die-folge-34").map { it.value },
        )
        // neue-folge carries no number, yet it still yields an episode RRN after the podcast RRN.
        assertEquals(
            listOf(ContentType.PODCAST, ContentType.PODCAST_EPISODE),
            uriRepository.createRrnList("/podcasts/mein-podcast-12/neue-folge").map { it.contentType },
        )
        // The episode id comes from the podcasts proxy's newest episode, 99, not from the path.
        assertEquals("rrn:podcast:audionow:episode:99", uriRepository.createRrnList("/podcasts/mein-podcast-12/neue-folge").last().value)
    }

    @Test
    fun `a watch link opens the page the backend names for its path behind the video tab, a switched-off watch nothing`() {
        // The page's own RRN, its watch path and its single hierarchy entry all point to format f1
        // under /watch/serien/die-kuestenwache.
        val page = WatchUrl("rrn:watch:videohub:format:f1", "/watch/serien/die-kuestenwache", listOf(WatchUrlHierarchy("rrn:watch:videohub:format:f1", "Die Kuestenwache", "/watch/serien/die-kuestenwache")))
        val pages = proxy<WatchGraphQlDataSource> { name, args ->
            check(name == "getPageByPath")
            // Only the exact watchPath of page gets a Success, and any other path ends in an
            // Unknown error, which drives the unbekannt case.
            if (args[0] == page.watchPath) flowOf(LoadEvent.Loading, LoadEvent.Success(page)) else flowOf(LoadEvent.Error(AppError.Unknown()))
        }
        // Here the first argument is pages, and the third is a RrnToUriDataSourceImpl over a proxy
        // answering null to every call.
        val watch = DeeplinkUriRepositoryImpl(pages, rrnRepository, RrnToUriDataSourceImpl(proxy { _, _ -> null }, context), proxy { _, _ -> null }, context)
        // Only the watch toggle is set, and it is on, while the last case passes a default
        // DeeplinkToggleSet instead.
        val watchOn = DeeplinkToggleSet(watchToggle = FeatureToggle(FeatureToggleSpecification.Watch.id, true))
        // Reads the final event of the deeplink flow, skipping any earlier emissions.
        fun open(link: String, toggles: DeeplinkToggleSet) = runBlocking { watch.observeAuthenticatedDeeplink(link, toggles, false, null).last() }

        // The back stack starts at the video tab of discover, then the watch path with its slug
        // replaced by the page's RRN.
        assertEquals(
            LoadEvent.Success(Deeplink(listOf("app://local/discover/VIDEO_TV", "app://local/watch/serien/rrn:watch:videohub:format:f1"))),
            open("app://local/watch/serien/die-kuestenwache", watchOn),
        )
        // When the page lookup fails, only the video tab is opened and the result is still a
        // Success.
        assertEquals(LoadEvent.Success(Deeplink(listOf("app://local/discover/VIDEO_TV"))), open("app://local/watch/serien/unbekannt", watchOn))
        // Without the watch toggle the same link gives an empty Deeplink rather than an error.
        assertEquals(LoadEvent.Success(Deeplink()), open("app://local/watch/serien/die-kuestenwache", DeeplinkToggleSet()))
    }

    @Test
    fun `a discography link opens behind its artist page`() {
        // The first argument throws when called, so the music link is expected to resolve without
        // a page lookup.
        val music = DeeplinkUriRepositoryImpl(proxy { _, _ -> error("unused") }, rrnRepository, RrnToUriDataSourceImpl(proxy { _, _ -> null }, context), proxy { _, _ -> null }, context)
        val link = "app://local/musik/artist/29/discography"
        // The stack runs music tab, then the artist page cut from the link, then the discography
        // link itself.
        assertEquals(
            LoadEvent.Success(Deeplink(listOf("app://local/discover/MUSIC", "app://local/musik/artist/29", link))),
            runBlocking { music.observeAuthenticatedDeeplink(link, DeeplinkToggleSet(), false, false).last() },
        )
    }

    /**
     * A free full episode of podcast 12 with empty texts, where only the id varies.
     */
    private fun episode(id: String) =
        PodcastEpisode(
            description = "", durationInSeconds = 60, id = id, parentId = "rrn:podcast:audionow:podcast:12", number = 3,
            releaseDate = Instant.fromEpochSeconds(0), downloadedDate = null, title = "Folge", url = "", coverImageUrl = "",
            coverImageAltText = null, contentType = ContentType.PODCAST_EPISODE, mediaTier = MediaTier.FREE, canonicalUrl = "",
            episodeType = EpisodeType.FULL, nextEpisodeId = null,
        )

    /**
     * Creates a java.lang.reflect.Proxy implementing T that routes every call to answer with the
     * method name and its arguments. A no-argument call gets an empty array, because the handler
     * receives null there. The value answer returns must fit the method's return type, or the call
     * fails inside the proxy.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
