/*
 * Checks how getEpisodeHeroBanner combines the GraphQL source with the offline store. A successful
 * network episode is passed through and written to the store. A network error is replaced by a
 * stored episode with the same id, if one exists, and otherwise passed through unchanged. Both
 * sources are reflection fakes that throw on any method not listed, so the test also pins down
 * which calls the repository makes.
 */
package de.elletec.plus.functionality.podcast.data

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The repository stores what the network delivers and falls back to stored data when the network fails. */
class PodcastsRepositoryImplTest {
    /**
     * The image size plays no part in the assertions.
     */
    private val size = ImageSizePx(100, 100)
    /**
     * One shared error event, so assertEquals can compare it with what the repository emits.
     */
    private val error = LoadEvent.Error(AppError.Unknown())

    private fun episode(id: String) = PodcastEpisode(
        description = "", durationInSeconds = 60, id = id, parentId = "podcast", number = 1,
        releaseDate = Instant.fromEpochSeconds(0), downloadedDate = null, title = id, url = "", coverImageUrl = "",
        coverImageAltText = null, contentType = ContentType.PODCAST_EPISODE, mediaTier = MediaTier.FREE,
        canonicalUrl = "", episodeType = EpisodeType.FULL, nextEpisodeId = null,
    )

    /**
     * Java passes null args for methods without parameters; that is turned into an empty array so
     * answers can index args safely.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * The network flow emits the given event once. The store finds an episode only when the
     * asked-for id matches, records each update into the caller's list, and never finds the
     * podcast.
     */
    private fun repository(network: Any, stored: PodcastEpisode?, updated: MutableList<PodcastEpisode>) = PodcastsRepositoryImpl(
        fake<PodcastGraphQlDataSource> { name, _ -> if (name == "getPodcastEpisode") flowOf(network) else error("not used: $name") },
        fake<LocalPodcastOfflineDataSource> { name, args ->
            when (name) {
                "findPodcastEpisode" -> stored?.takeIf { it.id == args[0] }
                "updatePodcastEpisode" -> updated.add(args[0] as PodcastEpisode).let { Unit }
                "findPodcast" -> null
                else -> error("not used: $name")
            }
        },
    )

    @Test
    fun episodeFromTheNetworkIsStoredAndAFailureFallsBackToTheStoredOne() = runBlocking {
        val updated = mutableListOf<PodcastEpisode>()
        val fresh = episode("e1")
        // The fresh episode is emitted as it came and also stored, as the next assertion confirms.
        assertEquals(listOf(LoadEvent.Success(fresh)), repository(LoadEvent.Success(fresh), null, updated).getEpisodeHeroBanner("e1", size).toList())
        assertEquals(listOf(fresh), updated)

        val stored = episode("e2")
        // After a network error, the stored e2 is emitted as a success.
        assertEquals(listOf(LoadEvent.Success(stored)), repository(error, stored, updated).getEpisodeHeroBanner("e2", size).toList())
        // With nothing stored, the network error itself is the only event.
        assertEquals(listOf(error), repository(error, null, updated).getEpisodeHeroBanner("e3", size).toList())
        // Across all three calls, only the network success was written to the store.
        assertEquals(1, updated.size)
    }
}
