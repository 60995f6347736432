/*
 * Implements Player2 on top of a cache manager. A background init task measures the storage at the
 * streamer's path, reserves a share through the quota, sets the seekable byte range and then
 * performs the first seek. Position, range and an early seek all wait on that task, so callers
 * block until it finishes. open starts a track fetch on the executor and passes its events through
 * FetchListener (cache events to playback start, stop and failure), a main-thread wrapper and
 * GuardedListener. On cancel, the returned action disables the guard before it re-enqueues the
 * track.
 */
package com.garlemex.sdk.internal.errors

import android.os.Handler
import com.garlemex.sdk.internal.storage.disk.StorageMeter
import com.garlemex.sdk.internal.media.resolver.ResolverStore
import com.garlemex.sdk.internal.core.player.PlaybackListener
import com.garlemex.sdk.internal.core.player.PositionRange
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.ca.error.UnexpectedError
import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.DownloadStatus
import com.garlemex.sdk.internal.ca.model.EncryptionType
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.OnceAction
import com.garlemex.sdk.internal.ca.model.StorageType
import com.garlemex.sdk.internal.ca.model.TrackDownload
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.cache2.CacheManager
import com.garlemex.sdk.internal.cache2.DownloadListener
import com.garlemex.sdk.internal.cache2.DownloadableEntry
import com.garlemex.sdk.internal.cache2.MediaInfo
import com.garlemex.sdk.internal.cache2.MediaRanker
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.Future

/**
 * OfflineDownloader uses the caching system to fetch media for playback.
 *
 * Long-running work is submitted to the executor, so that it runs off the calling thread.
 */
@ExperimentalUnsignedTypes
internal class OfflineDownloader(
        resolverStore: ResolverStore,
        private val streamer: CacheManager.CacheManagerDelegate,
        mediaRanker: MediaRanker,
        private val playableMapper: PlayableMapper,
        mediaItemFactory: MediaItemFactory,
        private val dataSource: MediaErrorFactory,
        private val executor: MediaExecutor,
        private val handler: Handler,
        private val storage: StorageMeter,
        private val positionReporter: Quota,
        private val onReady: () -> Boolean
) : Player2 {
    /** The seek position. */
    private var seekPosition: Long = 0

    /** The download cache range. */
    private lateinit var cacheRange: PositionRange

    /**
     * Shared by position, range and seek, which wait on it with get(). If the init task threw,
     * those calls rethrow its exception wrapped in an ExecutionException.
     */
    private val initTask: Future<*>

    init {
        initTask = submit {
            val mediaSizeBytes = storage.measure(File(streamer.smartPath))
            // The reservation is 10% of the measured size. For 1,000,000,000 bytes, 100,000,000 is
            // reserved, and whatever the quota returns becomes the first seek target.
            val initialPosition = positionReporter.reserve((mediaSizeBytes * INITIAL_CACHE_SIZE_PERCENT).toLong())
            // This must be assigned before seek below. Otherwise seek would see cacheRange
            // uninitialized and wait on this same task from inside it. For 1,000,000,000 bytes the
            // range is 104,857,600..250,000,000. Below about 419 MB of storage the end falls under
            // the start, and every seek returns false.
            cacheRange = PositionRange(
                    START_OVERHEAD_BYTES,
                    (mediaSizeBytes * 0.25).toLong()
            )

            seek(initialPosition)
        }
        // This runs on the constructing thread right after submission, so it can happen before the
        // init task has finished.
        CacheManager.addSmartObserver(mediaRanker)
    }

    /**
     * Blocks until initialization is done. The value stays 0 until a seek succeeds.
     */
    override val position: Long get() {
        initTask.get()
        return seekPosition
    }

    override fun seek(target: Long): Boolean {
        // The check skips a blocking get() once the range exists. That includes the first seek,
        // which runs inside the init task itself.
        if (!::cacheRange.isInitialized) initTask.get()//if not yet initialized, make sure this is done first

        with(cacheRange) {
            // Both bounds are inclusive. A target outside them leaves seekPosition, the LRU and
            // the quota untouched.
            if (target < start || target > end) return false

            seekPosition = target
        }

        // This runs only after a successful seek, with the newly accepted position.
        streamer.configureLru(seekPosition)
        positionReporter.release(seekPosition)

        return true
    }

    override val range: PositionRange get() {
        initTask.get()
        return cacheRange
    }

    /**
     * Without metadata nothing is fetched: the failure is reported synchronously and an action
     * that does nothing is returned.
     */
    override fun open(mediaRequest: MediaSession, listener: PlaybackListener): Action {
        mediaRequest.metadata?.let { metadata ->
            val itemQuality = playableMapper.computeIndex(metadata)
            val playable = MediaItemFactory.buildTrack(mediaRequest.contentId, metadata, itemQuality)

            // Events travel from the guard to the main-thread wrapper, and from there to
            // FetchListener, which translates them for the playback listener.
            val mainThreadListener = MainThreadListener(
                    FetchListener(listener, this, mediaRequest.contentId, metadata),
                    handler,
                    onReady
            )
            val wrappedListener = GuardedListener(mainThreadListener)
            // The fetch runs on the executor at NOW priority, so open returns before any download
            // event arrives.
            val future = submit {
                streamer.fetchTrackFor(
                        playable,
                        DownloadableEntry.DownloadPriority.NOW,
                        wrappedListener,
                        true,
                        itemQuality
                )
            }

            return OnceAction {
                // The guard is disabled first, so late events from the interrupted fetch cannot
                // reach the listener after cancellation. The cancel notice then goes straight to
                // the main-thread wrapper, bypassing the guard.
                wrappedListener.disable()
                mainThreadListener.onCancel(playable)

                // Passing true interrupts the fetch if it is already running.
                future.cancel(true)

                // Re-enqueuing is also done on the executor, so the cancel action does not block
                // its caller.
                submit {
                    streamer.enqueueTrack(playable)
                }
            }
        } ?: run {
            listener.onFailure(UnexpectedError(IllegalArgumentException("The mediaRequest is null")))
            return OnceAction {}
        }
    }

    /**
     * A DownloadListener that forwards events to another DownloadListener, only if an internal state allows it.
     */
    inner class GuardedListener(private val delegate: DownloadListener) : DownloadListener {
        /**
         * Volatile makes disable(), called on the cancelling thread, visible to the executor
         * thread that delivers events.
         */
        @Volatile
        private var disabled: Boolean = false

        override fun onStart(item: MediaInfo?) {
            if (!disabled) {
                delegate.onStart(item)
            }
        }

        override fun onError(item: MediaInfo?, error: Exception?) {
            if (!disabled) {
                delegate.onError(item, error)
            }
        }

        override fun onProgress(item: MediaInfo?, percent: Double, bytes: Long, total: Long, path: String?) {
            if (!disabled) {
                delegate.onProgress(item, percent, bytes, total, path)
            }
        }

        override fun onStatusChange(item: MediaInfo?, status: Int) {
            if (!disabled) {
                delegate.onStatusChange(item, status)
            }
        }

        override fun onChunk(item: MediaInfo?, totalBytes: Long, path: String?) {
            if (!disabled) {
                delegate.onChunk(item, totalBytes, path)
            }
        }

        override fun onCancel(item: MediaInfo?) {
            if (!disabled) {
                delegate.onCancel(item)
            }
        }

        override fun onFailure(item: MediaInfo?, error: Exception?) {
            if (!disabled) {
                delegate.onFailure(item, error)
            }
        }

        /**
         * Prevents the listener from forwarding further events.
         */
        fun disable() {
            disabled = true
        }
    }

    /** A download listener that will map fetch events to playback events. */
    class FetchListener(
            private val sink: PlaybackListener,
            private val owner: OfflineDownloader,
            private val source: ContentId,
            private val mediaRequest: TrackMetadata
    ) : DownloadListener {
        /**
         * Together with lastPosition, this flag ensures a playback start is sent only once and
         * repeated byte counts are dropped.
         */
        private var reported = false
        private var lastPosition = 0L

        override fun onStart(item: MediaInfo?) {}

        override fun onError(item: MediaInfo?, error: Exception) {
            sink.onFailure(MediaErrorFactory.createError(source, error))
        }

        override fun onProgress(item: MediaInfo?, percent: Double, bytes: Long, total: Long, path: String?) {
            reportState(item, path, bytes, total)
        }

        /**
         * The id read has no effect, so status changes produce no playback event.
         */
        override fun onStatusChange(item: MediaInfo?, status: Int) {
            // only the content id is read; status changes are not reported
            source.id
        }

        /**
         * Passing totalBytes as both values makes a chunk look complete. A chunk as the first
         * report therefore emits a start and then an immediate stop.
         */
        override fun onChunk(item: MediaInfo?, totalBytes: Long, path: String?) {
            reportState(item, path, totalBytes, totalBytes)
        }

        override fun onCancel(item: MediaInfo?) {
            sink.onFailure(
                    MediaErrorFactory.createError(source, CancellationException(CANCELLATION_ERROR_MESSAGE))
            )
        }

        /**
         * A null error reports nothing.
         */
        override fun onFailure(item: MediaInfo?, error: Exception?) {
            error?.let {
                sink.onFailure(MediaErrorFactory.createError(source, error))
            }
        }

        private fun reportState(item: MediaInfo?, path: String?, bytes: Long, total: Long) {
            // A null item or path throws IllegalArgumentException out of the listener callback.
            requireNotNull(item)
            requireNotNull(path)
            val downloadableItem = item as? DownloadableEntry
            // Storage is PERMANENT only for a DOWNLOADED entry whose cacheId is "synchro".
            // Everything else, including items that are not DownloadableEntry, is TEMPORARY.
            val isComplete = (downloadableItem?.status == DownloadableEntry.DownloadStatus.DOWNLOADED
                    && downloadableItem?.cacheId == "synchro")

            val download = TrackDownload(
                    contentId = source,
                    path = path,
                    title = item.mediaId.toString(),
                    subtitle = formatVersion(item),
                    quality = CodecMapper.fromCodecId(item.quality),
                    encryption = EncryptionType.BF_CBC_STRIPE,
                    storage = if (isComplete) StorageType.PERMANENT else StorageType.TEMPORARY,
                    status = downloadableItem?.status?.let {
                        toOfflineState(it)
                    } ?: DownloadStatus.NOT_DOWNLOADED,
                    downloadedSize = bytes,
                    totalSize = total,
                    progress = mediaRequest.rating
            )
            // Trace of the reporting rules. A first call with 500 of 1000 bytes sends a start
            // only. A second call at 500 differs from the initial lastPosition of 0, so it records
            // 500 and sends a stop. A third call at 500 is dropped.
            if (reported) {
                if (lastPosition != bytes) {
                    lastPosition = bytes
                } else {
                    return
                }
            } else {
                reported = true
                sink.onStart(download)

                // On the first report, a stop follows the start only when the byte count already
                // equals the total.
                if (bytes != total) {
                    return
                }
            }

            sink.onStop(download)
        }

    }

    companion object {

        /** The fraction of the measured storage used to compute the initial position. */
        private const val INITIAL_CACHE_SIZE_PERCENT = 0.1

        /** The lower bound of the seekable range, in bytes. */
        private const val START_OVERHEAD_BYTES = (1024 * 1024 * 100L)

        /** The cancellation message of the offline download errors.*/
        private const val CANCELLATION_ERROR_MESSAGE = "The media fetching was cancelled."

        /**
         * Converts a cache download status to the download status of the model.
         *
         * @param status the status to convert.
         * @return the converted status.
         */
        internal fun toOfflineState(status: DownloadableEntry.DownloadStatus): DownloadStatus {
            // The when has no else, so a new cache status constant breaks compilation until it is
            // mapped here. A partial download is reported as NOT_DOWNLOADED.
            return when (status) {
                DownloadableEntry.DownloadStatus.DOWNLOADED -> DownloadStatus.DOWNLOADED
                DownloadableEntry.DownloadStatus.PENDING_DOWNLOAD -> DownloadStatus.PENDING_DOWNLOAD
                DownloadableEntry.DownloadStatus.PENDING_DELETE -> DownloadStatus.PENDING_REMOVE
                DownloadableEntry.DownloadStatus.PARTIAL_DOWNLOAD -> DownloadStatus.NOT_DOWNLOADED
            }
        }

        /**
         * Formats the version of the item, taken from its checksum or, if missing, its media id.
         *
         * @param item the item to read the version from.
         * @return the formatted version.
         */
        private fun formatVersion(item: MediaInfo): String {
            //replace every "1." by a - and remove everything up to the first remaining .
            val version = (item.checksum ?: item.mediaId).replace("1.", "-")
            // For "1.2.3", the replace step gives "-2.3", the first dot is at index 2, and the
            // result is "3". A value with no dot after the replace is returned whole.
            val pos = version.indexOf('.')
            return if (pos < 0) version else version.substring(pos + 1)
        }

        /**
         * Submits a task to be executed by the executor.
         *
         * @param task the task to execute.
         * @return the future of the submitted task, allows to cancel or wait.
         */
        private fun OfflineDownloader.submit(task: () -> Unit): Future<*> {
            // As an extension, it uses the executor of the receiving instance, so both the init
            // block and open share that one executor.
            return executor.submitTask(task)
        }

    }

}
