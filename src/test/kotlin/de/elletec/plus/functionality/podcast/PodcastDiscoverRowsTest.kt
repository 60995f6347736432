/*
 * Checks what the podcast discover paging source hands to the page from one refresh load. The rows
 * come from a fake widgets use case, written as a lambda. The access check is built from the real
 * permission use cases over stubs for a guest without a token and no selected profile. The tests
 * cover which rows survive and how they are numbered, how duplicate podcasts and banners are
 * handled, the access flags on a free podcast, the next key after an empty page, and how a load
 * error is passed on.
 */
package de.elletec.plus.functionality.podcast

import androidx.paging.PagingSource
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastWidgetsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksLockStateMapper
import de.elletec.plus.functionality.shared.mediapermissions.DeezerAccessMapper
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.mediapermissions.PrhAccessMapper
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** G1: the podcast discover page's editorial rows as its paging source hands them to the page. */
class PodcastDiscoverRowsTest {

    /**
     * A JDK proxy answering every call by method name alone; unhandled methods return null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /**
     * A free podcast that has free episodes; tests change single fields with copy.
     */
    private fun podcast(id: String) = TeaserWidgetPodcast(
        id = id, mediaType = MediaType.PODCAST, mediaTier = MediaTier.FREE, contentType = ContentType.PODCAST,
        publisher = "Publisher", description = null, title = "Podcast $id", thumbnailUrl = "$id.png",
        thumbnailAltText = null, hasFreeEpisodes = true, getsNotified = false,
    )

    /**
     * Builds the paging source with the given widgets use case and performs one refresh load
     * synchronously, returning the raw LoadResult.
     */
    private fun load(widgets: GetPodcastWidgetsUseCase) = runBlocking {
        val guest = AppAuthState.Guest(stub(JWTReader::class.java), accessToken = null)
        val auth = GetAuthStateUseCase(stub(AuthenticationRepository::class.java) { if (it == "getAuthState") flowOf(guest) else null })
        // Every ProfilesRepository call answers with a flow of null, so no profile is selected.
        val profiles = GetSelectedProfileUseCase(stub(ProfilesRepository::class.java) { flowOf(null) })
        val access = HasAccessToMediaTierUseCase(
            auth,
            GetMusicPermissionsUseCase(auth, profiles),
            GetAudiobooksProfilePermissionsUseCase(profiles, auth),
            AudiobooksLockStateMapper(PrhAccessMapper(), DeezerAccessMapper()),
        )
        // A refresh with a null key, as for the page's first load, asking for 10 items.
        PodcastWidgetsPagingSourceImpl()
            .configure(0, 10, widgets, access, ImageSizePx(1, 1))
            .load(PagingSource.LoadParams.Refresh(key = null, loadSize = 10, placeholdersEnabled = false))
    }

    @Test
    fun editorialRowsAreFilteredDeduplicatedAndNumbered() {
        // Kept as a reference so the banner row can be checked for the very same object.
        val banner = podcast("b")
        // The lambda ignores all three arguments and returns one success event with five rows.
        val page = load { _, _, _ ->
            flowOf(
                LoadEvent.Success(
                    listOf(
                        TeaserRow("Top", listOf(podcast("p1"), podcast("p1"), podcast("p2"))),
                        TeaserRow("Nothing here", emptyList()),
                        TeaserRow("Banner", listOf(banner), TeaserRowType.HIGHLIGHT_BANNER),
                        TeaserRow("Continue", emptyList(), TeaserRowType.CONTINUE_LISTENING),
                        TeaserRow("Downloads", listOf(podcast("p3")), TeaserRowType.WATCH_DOWNLOADS),
                    ),
                ),
            )
        } as PagingSource.LoadResult.Page

        // empty editorial rows and row types the page does not show are dropped; the others are numbered from 1
        assertEquals(listOf("Top" to 1, "Banner" to 2, "Continue" to 3), page.data.map { it.headline to it.position })
        // an editorial row keeps each podcast once, wrapped with its access information
        val top = page.data[0].widgets.map { it as TeaserWidgetListenWithMetaInfo }
        // The duplicate p1 appears once, and the first occurrence's order is kept.
        assertEquals(listOf("p1", "p2"), top.map { it.teaserWidgetListen.id })
        // a highlight banner row keeps its widget as it is
        assertSame(banner, page.data[1].widgets.single())
        // The first page has no previous key, and the next key is 1.
        assertEquals(null, page.prevKey)
        assertEquals(1, page.nextKey)
    }

    @Test
    fun aFreePodcastWithoutFreeEpisodesIsShownAccessible() {
        // Same free tier as before, but with no free episodes.
        val free = podcast("p1").copy(hasFreeEpisodes = false)
        val page = load { _, _, _ -> flowOf(LoadEvent.Success(listOf(TeaserRow("Top", listOf(free))))) } as PagingSource.LoadResult.Page

        // the guest may hear a free podcast: no premium label, though it has no free episodes
        val widget = page.data.single().widgets.single() as TeaserWidgetListenWithMetaInfo
        // Access follows the free tier, not the free-episode flag.
        assertEquals(true, widget.hasAccessToMedia)
        assertEquals(false, widget.hasFreeEpisodes)
    }

    @Test
    fun aPageWhoseRowsAreAllDroppedStillLeadsToTheNextPage() {
        // The only row is empty and is dropped.
        val page = load { _, _, _ -> flowOf(LoadEvent.Success(listOf(TeaserRow("Nothing here", emptyList())))) } as PagingSource.LoadResult.Page

        // the backend still had rows at this offset, so the rows after them are asked for too
        assertTrue(page.data.isEmpty())
        // The next key is still 1, so paging continues after an empty page.
        assertEquals(1, page.nextKey)
    }

    @Test
    fun aFailedLoadReachesThePageAsItsLoadError() {
        // A no-connection client error stands in for any failed load.
        val error = CoreError.Client.NoConnection
        val result = load { _, _, _ -> flowOf(LoadEvent.Error(error)) }

        // the discover view model reads the app error back out of the paging error
        assertTrue(result is PagingSource.LoadResult.Error)
        // The paging error's throwable is the LoadEvent.Error itself, so the original app error
        // can be read back from it.
        assertEquals(error, ((result as PagingSource.LoadResult.Error).throwable as LoadEvent.Error).error)
    }
}
