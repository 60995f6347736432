/*
 * Checks which repository the cached audiobook lookup asks, and in what order: proxies for both
 * repositories and a fake offline use case each append one line per call to calls, and the offline
 * fake runs the fallback it is given, so each repository line follows the offline line for the
 * same rrn.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The notification's audiobook lookup: offline first without listen progress, else the origin's repository from the cache. */
class GetCachedConsideredAudiobookUseCaseTest {
    private val sizes = AudiobookImageSizes(ImageSizePx(1, 1), ImageSizePx(2, 2), ImageSizePx(3, 3), ImageSizePx(4, 4))
    private val calls = mutableListOf<String>()

    /**
     * Builds a repository from its interface with a dynamic proxy; any method but getAudiobook
     * fails the check, and getAudiobook logs the label, its first two arguments and the widths of
     * the rest, then returns an empty flow so toList ends at once.
     */
    private inline fun <reified T> repository(label: String): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            check(method.name == "getAudiobook") { method.name }
            calls += "$label ${args[0]} ${args[1]} ${(args.drop(2)).joinToString { (it as ImageSizePx).width.toString() }}"
            emptyFlow<LoadEvent<AudiobookResponse<Audiobook>>>()
        } as T

    private val offline = object : GetOfflineAudiobookOrElseUseCase {
        override fun invoke(
            rrn: Rrn,
            includeListenProgress: Boolean,
            block: () -> Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
        ): Flow<LoadEvent<AudiobookResponse<Audiobook>>> {
            calls += "offline ${rrn.value} $includeListenProgress"
            return block()
        }
    }

    /**
     * The first repository gets the label prh and the second deezer, as the expected lines
     * require.
     */
    private val useCase = GetCachedConsideredAudiobookUseCase(repository("prh"), repository("deezer"), offline, sizes)

    @Test
    fun routesByOriginFromTheCacheAfterTheOfflineLookup() = runBlocking {
        // Worked routes: the deezer origin goes to the deezer repository, while dav and prh both
        // go to the prh one; each lookup is offline first without listen progress, then CacheFirst
        // with all four sizes in order.
        useCase.getCachedAudiobook("rrn:audiobooks:deezer:title:7").toList()
        useCase.getCachedAudiobook("rrn:audiobooks:dav:title:8").toList()
        useCase.getCachedAudiobook("rrn:audiobooks:prh:title:9").toList()
        val cache = AudiobooksFetchPolicy.CacheFirst
        assertEquals(
            listOf(
                "offline rrn:audiobooks:deezer:title:7 false", "deezer rrn:audiobooks:deezer:title:7 $cache 1, 2, 3, 4",
                "offline rrn:audiobooks:dav:title:8 false", "prh rrn:audiobooks:dav:title:8 $cache 1, 2, 3, 4",
                "offline rrn:audiobooks:prh:title:9 false", "prh rrn:audiobooks:prh:title:9 $cache 1, 2, 3, 4",
            ),
            calls,
        )
    }
}
