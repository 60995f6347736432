/*
 * Connects a SyncService to PlaybackController for tracks: play and releaseSource start or remove
 * a track's sync on the executor, and listeners learn its download state. StateListeners sit in
 * listenersByKey under a track key and then a session content id. The status stream subscribed in
 * init fans each update out to them, converted by statusOf. Failures reported through the
 * SyncService listener go to errorListeners, which observeState fills with callbacks that turn
 * each exception into a storage error.
 */
package com.garlemex.sdk.internal.c.offline

import com.garlemex.sdk.internal.ca.error.DiskSpaceError
import com.garlemex.sdk.internal.ca.error.IoError
import com.garlemex.sdk.internal.ca.error.UnexpectedStorageError
import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.DownloadStatus
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.cache2.MediaException as DiskSpaceException
import com.garlemex.sdk.internal.data.offline.DownloadStatus as SyncStatus
import com.garlemex.sdk.internal.core.util.StringUtils2
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.util.OnceDisposable
import com.garlemex.sdk.internal.c.media.TrackMedia2
import com.garlemex.sdk.internal.engine.sync.SynchronizableItem
import com.garlemex.sdk.internal.errors.MediaItemFactory
import com.garlemex.sdk.internal.errors.MediaTypeCodes
import com.garlemex.sdk.internal.errors.PlayableMapper
import com.garlemex.sdk.internal.c.sync.MediaWithProgress
import com.garlemex.sdk.internal.c.sync.SyncContainerInfo
import com.garlemex.sdk.internal.c.sync.SyncListener
import com.garlemex.sdk.internal.c.sync.SyncableMedia
import com.garlemex.sdk.internal.c.sync.SyncableMediaInfoWrapper
import com.garlemex.sdk.internal.c.sync.SyncableMediaItem
import com.garlemex.sdk.internal.sync.SyncService
import com.garlemex.sdk.internal.download.state.PlaybackController
import com.garlemex.sdk.internal.download.state.PlaybackState
import com.garlemex.sdk.internal.download.state.StateListener
import java.io.IOException
import java.util.concurrent.Executor

internal class TrackSynchroManager(
    private val executor: Executor,
    private val trackSource: PlayableMapper,
    private val downloader: SyncService,
    private val mediaIdSupplier: () -> String,
    mediaItemFactory: MediaItemFactory = MediaItemFactory(),
    mediaTypeCodes: MediaTypeCodes = MediaTypeCodes
) : PlaybackController {

    /**
     * Maps a track key to session content ids and their listeners; a second listener for the same
     * content id replaces the first.
     */
    private val listenersByKey = mutableMapOf<SynchronizableItem, MutableMap<Any, StateListener>>()

    fun interface ErrorListener {
        fun onError(key: SynchronizableItem, error: Exception)
    }

    private val errorListeners = mutableListOf<ErrorListener>()

    init {
        // Forwards each track status change to every listener under the matching key; items that
        // are not SyncableMediaInfoWrapper are skipped.
        downloader.observeStatus(null, "track")
            .subscribe { media ->
                if (media is SyncableMediaInfoWrapper) {
                    // Turns the synced key into a track id: "1." becomes "-", then everything up to the first dot is dropped
                    val trackId = media.getMediaId().takeUnless { StringUtils2.isEmpty(it) }
                        ?.replace("1.", "-")
                        ?.let { s -> s.indexOf(".").takeIf { it >= 0 }?.let { s.substring(it + 1) } ?: s }

                    // For example "track.42" has no "1." and loses everything through the first
                    // dot, giving "42"; the lookup hits only if that id and media.getType() match
                    // a key from addStateListener.
                    listenersByKey[SynchronizableItem(trackId!!, media.getType())]?.values?.forEach {
                        it.onStateChanged(media.statusOf())
                    }
                }
            }
        downloader.addListener(object : SyncListener {
            override fun onSyncFinished(count: Int) {}
            override fun onCollectionQueued(container: SyncContainerInfo) {}
            override fun onMediaRemoved(media: SyncableMedia) {}
            override fun onCollectionProgress(container: SyncContainerInfo, done: Int, total: Int) {}
            override fun onCollectionSynced(container: SyncContainerInfo) {}
            override fun onMediaError(container: SyncContainerInfo, media: SyncableMedia, e: Exception) {
                // A missing type falls back to "-1" and a missing id to "error", so every failure
                // still yields a key.
                val type = TrackMedia2.getSegment4(media.getMetadata()) ?: "-1"
                val key = SynchronizableItem(media.getMediaId() ?: "error", type)
                errorListeners.forEach { it.onError(key, e) }
            }

            override fun onCollectionChecked(container: SyncContainerInfo) {}
            override fun onMediaDownloading(container: SyncContainerInfo, media: SyncableMedia) {}
            override fun onMediaDownloaded(container: SyncContainerInfo, media: SyncableMedia) {}
            override fun onMediaProgress(container: SyncContainerInfo, media: SyncableMedia, progress: Double) {}
        })
    }

    /**
     * onState is invoked through an unchecked cast to (Any) -> Unit so the storage error objects
     * can be passed to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeState(onState: (PlaybackState) -> Unit): Disposable {
        // MediaException, imported as DiskSpaceException, becomes DiskSpaceError, any IOException
        // becomes IoError and anything else UnexpectedStorageError, each with a ContentId built
        // from the key's type code and id.
        val listener = ErrorListener { key, error ->
            val contentType = MediaTypeCodes.fromCode(key.type)
            (onState as (Any) -> Unit)(
                when (error) {
                    is DiskSpaceException -> DiskSpaceError(ContentId(contentType, key.id), error)
                    is IOException -> IoError(ContentId(contentType, key.id), error)
                    else -> UnexpectedStorageError(ContentId(contentType, key.id), error)
                }
            )
        }
        errorListeners.add(listener)
        // Disposing unregisters this callback, ending delivery to onState.
        return OnceDisposable { errorListeners.remove(listener) }
    }

    override fun addStateListener(session: MediaSession, listener: StateListener) {
        val media = session.metadata
        val emptyStatus = PlaybackState(0.0, DownloadStatus.NOT_DOWNLOADED)

        // Without metadata there is no track to watch: the listener gets zero progress and
        // NOT_DOWNLOADED at once and is not registered.
        if (null == media) {
            listener.onStateChanged(emptyStatus)
        } else {
            val key = SynchronizableItem(media.id, "track")
            // Registered before fetching, so later updates from the init stream also reach it.
            listenersByKey
                .getOrPut(key) { mutableMapOf() }[session.contentId] = listener

            // Only the first emitted status is reported, once the stream ends
            var firstStatus: MediaWithProgress? = null
            // A fetch that completes without emitting leaves firstStatus null, so emptyStatus is
            // reported.
            downloader.fetchTrackLists(key.type, key.id)
                .doOnComplete { listener.onStateChanged(firstStatus?.statusOf() ?: emptyStatus) }
                .subscribe { if (firstStatus == null) firstStatus = it as MediaWithProgress }
        }
    }

    override fun play(session: MediaSession) {
        executor.execute { startSynchro(session) }
    }

    override fun pause(session: MediaSession) {
        val media = session.metadata
        // Null metadata gives a null key, which matches no entry, so nothing happens.
        val key = media?.let { SynchronizableItem(media.id, "track") }

        // Only this session's listener is removed; the track's entry goes when its last listener
        // does.
        listenersByKey[key]?.let {
            it.remove(session.contentId)
            if (it.isEmpty()) listenersByKey.remove(key)
        }
    }

    override fun releaseSource(session: MediaSession) {
        executor.execute { stopSynchro(session) }
    }

    private fun startSynchro(session: MediaSession) {
        // The supplier is read when the task runs, giving the request's user id.
        downloader.syncItems(MediaSynchroRequest(mediaIdSupplier()), session.toRequest())
    }

    private fun stopSynchro(session: MediaSession) {
        downloader.removeItems(MediaSynchroRequest(mediaIdSupplier()), session.toRequest())
    }

    /**
     * Returns null without metadata; otherwise the track item gets its index from trackSource and
     * the key "track/<id>".
     */
    private fun MediaSession.toRequest(): SyncableMediaItem? {
        return metadata?.let {
            val index = trackSource.computeIndex(it)
            val mediaItem = MediaItemFactory.buildTrack(contentId, it, index)
            SyncableMediaItem(mediaItem, "track/${it.id}")
        }
    }

    companion object {

        private fun MediaWithProgress.statusOf(): PlaybackState {
            val state = when (getDownloadStatus()) {
                SyncStatus.DOWNLOADED -> DownloadStatus.DOWNLOADED
                SyncStatus.DOWNLOADING -> DownloadStatus.DOWNLOADING
                SyncStatus.PENDING_DOWNLOAD -> DownloadStatus.PENDING_DOWNLOAD
                SyncStatus.PENDING_DELETE -> DownloadStatus.PENDING_REMOVE
                SyncStatus.UNKNOWN -> DownloadStatus.NOT_DOWNLOADED
            }
            // DOWNLOADED always reports 1.0; otherwise progress passes through, e.g. DOWNLOADING
            // at 0.4 gives PlaybackState(0.4, DOWNLOADING), and PENDING_DELETE maps to
            // PENDING_REMOVE.
            return PlaybackState(if (getDownloadStatus() == SyncStatus.DOWNLOADED) 1.0 else getProgress(), state)
        }
    }
}
