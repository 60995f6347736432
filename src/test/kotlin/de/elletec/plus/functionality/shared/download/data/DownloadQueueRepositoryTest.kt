/*
 * Drives DownloadQueueRepositoryImpl with the real ActiveDownloadQueueDataSourceImpl and two
 * in-memory sources. One source reports item a as the active download at half progress and records
 * every state the repository emits. The other keeps stored queues per personalization id and
 * starts with "p1" holding [c, a]. The tests switch, fill, download, cancel and clear the queue,
 * then read it back through observeQueue, observeActiveQueue and observeDownload.
 */
package de.elletec.plus.functionality.shared.download.data

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadDataSource
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadQueueDataSourceImpl
import de.elletec.plus.functionality.shared.download.data.datasource.PersistentDownloadQueueDataSource
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The download queue: order, duplicates, the live state of the active item, stored queues, disabling. */
class DownloadQueueRepositoryTest {

    /**
     * Discards every log call and error report.
     */
    private object QuietLogger : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) = Unit
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) = Unit
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) = Unit
        override fun leaveBreadcrumb(text: String) = Unit
    }

    private val a = Rrn("rrn:a")
    private val b = Rrn("rrn:b")
    private val c = Rrn("rrn:c")

    /**
     * The one live active download, a at 0.5 progress; the first test expects a's queue entry to
     * carry exactly this state.
     */
    private val active = MutableStateFlow(Download(a, DownloadState.Downloading(0.5f)))
    /**
     * Each (rrn, state) pair the repository pushes, in call order; the second test checks both its
     * first and its last entry.
     */
    private val emitted = mutableListOf<Pair<Rrn, DownloadState>>()
    private val activeSource = object : ActiveDownloadDataSource {
        // Every item's download state is reported as Finished immediately; the second test expects
        // downloadItem(c) to pass that on and drop c from the queue.
        override fun observeDownloadState(rrn: Rrn): Flow<DownloadState> = flowOf(DownloadState.Finished)
        override fun observeActiveDownloads(): Flow<Download> = active
        override suspend fun emitDownloadState(rrn: Rrn, downloadState: DownloadState) {
            emitted += rrn to downloadState
        }
    }
    /**
     * Only "p1" has a stored queue; any other id, such as "none", loads an empty list through
     * orEmpty.
     */
    private val stored = mutableMapOf("p1" to listOf(c, a))
    private val persistent = object : PersistentDownloadQueueDataSource {
        override suspend fun saveDownloadQueue(personalizationId: String, downloadQueue: List<Rrn>) {
            stored[personalizationId] = downloadQueue
        }
        override suspend fun loadDownloadQueue(personalizationId: String): List<Rrn> = stored[personalizationId].orEmpty()
    }
    private val queueSource = ActiveDownloadQueueDataSourceImpl(QuietLogger)
    /**
     * Unconfined runs the repository's coroutines on the calling thread, so each change is visible
     * by the next assertion.
     */
    private val repository = DownloadQueueRepositoryImpl(Dispatchers.Unconfined, activeSource, queueSource, persistent, QuietLogger)

    @Test
    fun onlyTheActiveItemCarriesItsStateAndDuplicatesAreIgnored() = runBlocking {
        // "none" has no stored queue, so the test starts from an empty one.
        repository.switchQueue("none")
        repository.enqueue(a)
        repository.enqueue(b)
        // A second enqueue of a is a duplicate, and the expected queue lists a only once.
        repository.enqueue(a)

        // a matches the active download and takes its live Downloading(0.5) state; b has no live
        // state and shows as Waiting.
        assertEquals(
            listOf(Download(a, DownloadState.Downloading(0.5f)), Download(b, DownloadState.Waiting)),
            repository.observeQueue().first(),
        )
        assertEquals(DownloadState.Waiting, repository.observeDownload(b).first())
        // c was never enqueued, so it reports None rather than Waiting.
        assertEquals(DownloadState.None, repository.observeDownload(c).first())
    }

    @Test
    fun finishedDownloadLeavesTheQueueAndCancelResetsState() = runBlocking {
        // Switching loads the stored queue for "p1" in its stored order.
        repository.switchQueue("p1")
        assertEquals(listOf(c, a), repository.observeActiveQueue().first())

        // With the Finished state from the source, c is reported once as Finished and leaves the
        // queue, leaving [a].
        repository.downloadItem(c)
        assertEquals(listOf(c to DownloadState.Finished), emitted)
        assertEquals(listOf(a), repository.observeActiveQueue().first())

        // Cancelling the last item empties the queue and resets its state to None.
        repository.cancel(a)
        assertEquals(emptyList<Rrn>(), repository.observeActiveQueue().first())
        assertEquals(a to DownloadState.None, emitted.last())
    }

    @Test
    fun aClearedQueueAcceptsNothingUntilSwitched() = runBlocking {
        // After clearQueue the repository has no active queue, and the following enqueue is
        // dropped.
        repository.clearQueue()
        repository.enqueue(b)
        assertEquals(emptyList<Rrn>(), repository.observeActiveQueue().first())

        // Switching back reloads the stored [c, a], and a new item is appended after them to give
        // [c, a, b].
        repository.switchQueue("p1")
        repository.enqueue(b)
        assertEquals(listOf(c, a, b), repository.observeActiveQueue().first())
    }
}
