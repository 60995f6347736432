/*
 * Checks two podcast-download rules using proxy stubs for the profile, metadata, file and queue
 * sources. One is the map of episode id to download state for the selected profile. The other is
 * whether deleting a download removes the file. States join the profile's episodes, the files
 * present on disk and the download queue. Deletion removes the profile's episode record first, and
 * deletes the file only once no profile holds the episode any more.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** Podcast downloads: the state each episode shows, and when deleting a download removes the file. */
class PodcastDownloadRulesTest {

    /**
     * A JDK proxy that passes each call's method name and arguments to answer; args is null for
     * methods without parameters, and unhandled calls return null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) } as T

    /**
     * The profile whose "pers1" value the metadata stub expects when asked for episodes.
     */
    private val profile = Profile("p1", "acc", "img", "token", "Anna", "pers1", ProfileType.DEFAULT)

    private fun episode(id: String) = PodcastEpisode(
        description = "", durationInSeconds = 60, id = id, parentId = "podcast", number = 1,
        releaseDate = Instant.fromEpochSeconds(0), downloadedDate = null, title = id, url = "", coverImageUrl = "",
        coverImageAltText = null, contentType = ContentType.PODCAST_EPISODE, mediaTier = MediaTier.FREE,
        canonicalUrl = "", episodeType = EpisodeType.FULL, nextEpisodeId = null,
    )

    /**
     * Invokes the states use case and takes the first map that contains "c". Without a profile it
     * takes the first map at all, which is expected to be empty.
     */
    private fun states(selected: Profile?) = runBlocking {
        val profiles = stub(LocalProfileDataSource::class.java) { name, _ -> if (name == "observeProfiles") flowOf(selected) else null }
        // Only a request for "pers1" returns episodes "a" and "b"; anything else gets null.
        val metadata = stub(PodcastMetadataRepository::class.java) { name, args ->
            if (name == "observeEpisodes" && args!![0] == "pers1") flowOf(listOf(episode("a"), episode("b"))) else null
        }
        // Only episode "a" has a file on disk.
        val files = stub(PodcastDownloadRepository::class.java) { name, args -> name == "isDownloaded" && (args!![0] as Rrn).value == "a" }
        val queue = stub(DownloadQueueRepository::class.java) { name, _ ->
            if (name == "observeQueue") {
                // "a" and "c" wait in the queue, and "d" is already finished there.
                flowOf(listOf(Download(Rrn("a"), DownloadState.Waiting), Download(Rrn("c"), DownloadState.Waiting), Download(Rrn("d"), DownloadState.Finished)))
            } else null
        }
        GetPodcastEpisodeDownloadStatesUseCaseImpl(profiles, metadata, files, queue)().first { selected == null || "c" in it }
    }

    @Test
    fun `a stored file shows Finished over its queue state, finished queue entries are left out, no profile shows nothing`() {
        // "a" shows Finished from its file rather than its queue state. "b" is neither stored nor
        // queued and is left out. "c" shows Waiting though it is not in the profile's episodes,
        // and the finished queue entry "d" is left out.
        assertEquals(mapOf("a" to DownloadState.Finished, "c" to DownloadState.Waiting), states(profile))
        // Without a selected profile, the map is empty.
        assertEquals(emptyMap<String, DownloadState>(), states(null))
    }

    @Test
    fun `deleting a download removes the file only once no profile holds the episode`() = runBlocking {
        // Two profiles hold the episode at first; each delete removes the current one.
        val holders = mutableSetOf("pers1", "pers2")
        val deletedFiles = mutableListOf<String>()
        // Changing this between calls makes the second delete act for the other profile.
        var current = "pers1"
        val metadata = stub(PodcastMetadataRepository::class.java) { name, _ ->
            when (name) {
                "getEpisode" -> episode("ep")
                "deletePodcastEpisode" -> { holders.remove(current); Unit }
                "podcastEpisodeExistsForAnyProfile" -> holders.isNotEmpty()
                else -> null
            }
        }
        // Records the ids of the files deleted; every call returns Unit.
        val files = stub(PodcastDownloadRepository::class.java) { name, args ->
            if (name == "deleteDownload") deletedFiles += (args!![0] as Rrn).value
            Unit
        }
        // Connectivity always reports true.
        val online = GetConnectivityStateUseCase(stub(ConnectivityStateProvider::class.java) { _, _ -> flowOf(true) })
        val useCase = DeleteDownloadPodcastEpisodeUseCase(files, metadata, StopMediaPlayerUseCase(stub(MediaPlayer::class.java)), online)

        // "pers2" still holds the episode, so the file stays.
        useCase.deleteDownload("ep")
        assertEquals(emptyList<String>(), deletedFiles)
        current = "pers2"
        // Now no profile holds it, and the file is deleted exactly once.
        useCase.deleteDownload("ep")
        assertEquals(listOf("ep"), deletedFiles)
    }
}
