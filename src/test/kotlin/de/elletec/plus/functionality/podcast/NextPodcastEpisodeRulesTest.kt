/*
 * Checks the use case that picks the podcast episode to auto-play next. It is fed by a fake
 * episode-data source that reports whether the listener may access the episode, and by a fake
 * progress repository holding a quarter of relative progress. The auth stub reports a signed-in
 * user, so the stored progress is used. An accessible episode becomes a one-track playlist whose
 * start time and labels come from the progress and the podcast details. An inaccessible one yields
 * null.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetailsImpl
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Auto-play of the next podcast episode: only accessible episodes play, from the stored listening progress. */
class NextPodcastEpisodeRulesTest {

    /**
     * A JDK proxy answering every call by method name alone; unhandled methods return null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /**
     * Lasts 1800 s. Its parentId "other" deliberately differs from the requested podcast "pod1",
     * so the test shows which id the track's parent comes from.
     */
    private val episode = PodcastEpisode(
        description = "", durationInSeconds = 1800, id = "ep2", parentId = "other", number = 2,
        releaseDate = Instant.fromEpochSeconds(0), downloadedDate = null, title = "Two", url = "https://127.0.0.1/ep2.mp3",
        coverImageUrl = "c.png", coverImageAltText = null, contentType = ContentType.values().first(), mediaTier = MediaTier.FREE,
        canonicalUrl = "", episodeType = EpisodeType.FULL, nextEpisodeId = "ep3",
    )
    /**
     * The podcast id "pod1", title "The Podcast" and publisher "Publisher" are the values the
     * track is expected to carry.
     */
    private val details = MinimalPodcastDetailsImpl("pod1", "The Podcast", "", "Publisher", false, MediaTier.FREE)

    /**
     * Runs the use case for podcast "pod1" and episode "ep2" and returns its playable, or null.
     */
    private fun nextPlayable(hasAccess: Boolean) = runBlocking {
        val data = object : GetPodcastEpisodeDataUseCase {
            // Both lookups return the same episode with the access flag under test; only this one
            // also pairs it with the podcast details.
            override suspend fun getPodcastEpisodeData(podcastId: String, podcastEpisodeId: String, heroBannerImageSizePx: ImageSizePx) =
                MediaWithResolvedPermission(episode, hasAccess) to details
            override suspend fun getEpisodeDataById(podcastEpisodeId: String, heroBannerImageSizePx: ImageSizePx) =
                MediaWithResolvedPermission(episode, hasAccess)
        }
        val progress = object : RemoteMediaProgressRepository {
            // Only relative progress is stored, so the start time has to be derived from it and
            // the duration.
            override fun getMediaProgress(mediaId: String) = flowOf(LoadEvent.Success(MediaProgress(id = mediaId, progressRelative = 0.25)))
            override fun getMediaProgressForParent(parentId: String, mediaIds: List<String>) = flowOf(LoadEvent.Success(emptyList<MediaProgress>()))
            override fun storeMediaProgress(progress: MediaEventViewProgress) = flowOf(LoadEvent.Success(Unit))
        }
        val signedIn = AppAuthState.SignedIn(stub(JWTReader::class.java), "id", "access", "refresh")
        val auth = stub(AuthenticationRepository::class.java) { if (it == "getAuthState") flowOf(signedIn) else null }
        GetNextPodcastEpisodePlayableUseCaseImpl(GetMediaProgressUseCase(GetAuthStateUseCase(auth), progress), data)
            .getNextPlayableEpisode("pod1", "ep2", ImageSizePx(1, 1))
    }

    @Test
    fun anAccessibleEpisodeStartsWhereTheListenerLeftItAndBelongsToThePodcast() {
        val track = nextPlayable(hasAccess = true)!!.playlist.single()
        // The start time is 0.25 × 1800 = 450 s. The parent is the requested podcast, not the
        // episode's own parentId. The publisher is the subtitle, the podcast title the headline,
        // and the episode's nextEpisodeId the next track.
        assertEquals(listOf<Any?>("ep2", 450, "pod1", "Publisher", "The Podcast", "ep3"),
            listOf(track.id, track.startAtTime, track.parentId, track.subTitle, track.headLine, track.nextTrackId))
    }

    @Test
    fun anEpisodeWithoutAccessIsNotPlayed() {
        // Without access, no playable is returned at all.
        assertNull(nextPlayable(hasAccess = false))
    }
}
