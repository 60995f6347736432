/*
 * Coordinates offline sync by sending queue and remove requests to SyncQueue and starting or
 * stopping work as network availability changes. It passes itself as the SyncListener on every
 * queue call, so each callback first pushes a status or progress wrapper into a BehaviorProcessor
 * and then forwards to every listener added through addListener, in registration order.
 * observeStatus exposes the progress stream filtered by media type and optional id.
 * fetchTrackLists returns the item with the lowest download-status ordinal for an origin.
 */
package com.garlemex.sdk.internal.sync;

import android.content.Context;

import com.garlemex.core.commons.network.NetworkMonitor;
import com.garlemex.core.commons.network.NetworkState;
import com.garlemex.sdk.internal.data.offline.DownloadStatus;
import com.garlemex.sdk.internal.engine.downloader.SyncEngine;
import com.garlemex.sdk.internal.c.query.ProgressCounter;
import com.garlemex.sdk.internal.c.sync.MediaWithProgress;
import com.garlemex.sdk.internal.c.sync.SyncContainerInfo;
import com.garlemex.sdk.internal.c.sync.SyncListener;
import com.garlemex.sdk.internal.c.sync.SyncManager;
import com.garlemex.sdk.internal.c.sync.SyncableContainer;
import com.garlemex.sdk.internal.c.sync.SyncableContainerInfoWrapper;
import com.garlemex.sdk.internal.c.sync.SyncableMedia;
import com.garlemex.sdk.internal.c.sync.SyncableMediaInfoWrapper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class SyncServiceImpl implements SyncService, SyncListener {

    private final Context context;
    private final NetworkMonitor networkMonitor;

    /**
     * Receives one container status wrapper per onCollection callback; a BehaviorProcessor replays
     * the latest value to each new subscriber.
     */
    private BehaviorProcessor statusSubject = BehaviorProcessor.create();
    /**
     * Receives one media progress wrapper per onMedia callback and backs observeStatus, so a new
     * subscriber immediately gets the latest wrapper if it passes the filters.
     */
    private BehaviorProcessor progressSubject = BehaviorProcessor.create();
    private SyncSettings settings;
    private SyncEngine syncEngine;
    /**
     * Incremented per media type on errors and downloads, and advanced by the finished count in
     * onSyncFinished.
     */
    private ProgressCounter retryPolicy = new ProgressCounter();
    /**
     * A plain list: the same listener added twice is notified twice. Adding a listener from inside
     * a callback would throw ConcurrentModificationException in the running iteration.
     */
    private final List listeners = new ArrayList();

    private SyncServiceImpl(Context context, NetworkMonitor networkMonitor, SyncSettings settings, SyncQueue queue, SyncEngine syncEngine) {
        this.queue = queue;
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.settings = settings;
        this.syncEngine = syncEngine;

        // The SyncManager is initialized with the context and user id "track" before the network
        // subscription starts.
        SyncManager.initialize(context);
        SyncManager.setUserId("track");
        // Each NetworkState becomes its isOnline flag on the io scheduler. SyncStateConsumer turns
        // true into onSyncEnabled and false into onSyncDisabled, so these toggles run off the
        // emitting thread.
        networkMonitor.getNetworkStates().observeOn(Schedulers.io()).map(new Function() {
            @Override
            public Object apply(Object o) {
                NetworkState networkState = (NetworkState) o;
                if (!networkState.isOnline()) {
                    return false;
                } else {
                    networkState.isOnline();
                    return true;
                }
            }
        }).subscribe((new SyncStateConsumer(this)));
        settings.initialize(context);
    }

    /**
     * Orders by DownloadStatus ordinal, so lower ordinals rank first; ordinals 0 and 2 give -2,
     * picking the first item.
     */
    private static int compareByPriority(MediaWithProgress first, MediaWithProgress second) {
        return first.getDownloadStatus().ordinal() - second.getDownloadStatus().ordinal();
    }

    private static MediaWithProgress minByPriority(List<MediaWithProgress> items) {
        return Collections.min(items, (first, second) -> compareByPriority(first, second));
    }

    /**
     * Items with this media id are excluded from observeStatus.
     */
    private static final boolean isNotResetItem(MediaWithProgress item) {
        return !item.getMediaId().equals("ResetSyncableMediaInfo");
    }

    /**
     * Empty results are dropped so fetchTrackLists completes without an item, because
     * Collections.min throws NoSuchElementException on an empty list.
     */
    private static final boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    /**
     * Read by the Callable inside fetchTrackLists, as well as by the queue operations.
     */
    final SyncQueue queue;

    /**
     * The byte argument is ignored; construction delegates entirely to the private constructor.
     */
    public SyncServiceImpl(Context context, NetworkMonitor networkMonitor, SyncSettings settings, SyncQueue queue, SyncEngine syncEngine, byte b) {
        this(context, networkMonitor, settings, queue, syncEngine);
    }

    /**
     * Registers the settings user id as an origin only while the current state is online; each
     * online emission repeats the addOrigin call.
     */
    @Override
    public void onSyncEnabled() {
        NetworkState networkState = this.networkMonitor.getCurrentNetworkState();
        if (!!networkState.isOnline()) {
            networkState.isOnline();
            this.queue.addOrigin(this.settings.getUserId(), this);
        }
    }

    @Override
    public Flowable observeStatus(final String mediaId, final String type) {
        // type must not be null, since equals is called on it for every item.
        Flowable flowable = this.progressSubject.hide().filter((item) -> isNotResetItem((MediaWithProgress)item)).filter(new Predicate() {
            @Override
            public final boolean test(Object mediaInfo) {
                return type.equals(((MediaWithProgress)mediaInfo).getType());
            }
        });
        // A null mediaId leaves every media of the given type in the stream.
        return mediaId != null ? flowable.filter(new Predicate() {
            @Override
            public final boolean test(Object mediaInfo) {
                return mediaId.equals(((MediaWithProgress)mediaInfo).getMediaId());
            }
        }) : flowable;
    }

    @Override
    public Observable fetchTrackLists(final String origin, final String id) {
        // Deferred: the queue is read on each subscription. The list holds id first and then
        // queue.getItems(id); a null id leaves a single null entry and skips getItems.
        return Observable.fromCallable(new Callable() {
            @Override
            public final Object call() {
                ArrayList ids = new ArrayList();
                ids.add(id);
                if (id != null) {
                    ids.addAll(queue.getItems(id));
                }
                return queue.getItemsForOrigin(origin, ids);
            }
        }).filter((list) -> isNotEmpty((List) list)).map((list) -> minByPriority((List) list));
    }

    @Override
    public void removeItems(SyncContainerInfo container, SyncableMedia... items) {
        // Passing this as the listener routes removal callbacks through this class before they
        // reach external listeners.
        this.queue.remove(container, this, items);
    }

    @Override
    public void addListener(SyncListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void syncItems(SyncContainerInfo container, SyncableMedia... items) {
        // Passing this routes sync callbacks through this class, which publishes status and
        // progress before forwarding them.
        this.queue.sync(container, this, items);
    }

    @Override
    public void onCollectionQueued(SyncContainerInfo container) {
        // Collection callbacks map to statuses: queued becomes PENDING_SYNC, synced becomes
        // SYNCHRONIZED, and checked becomes UNSYNCHRONIZED.
        this.statusSubject.onNext(new SyncableContainerInfoWrapper(container, SyncableContainer.SyncStatus.PENDING_SYNC));
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onCollectionQueued(container);
        }
    }

    @Override
    public void onCollectionSynced(SyncContainerInfo container) {
        this.statusSubject.onNext(new SyncableContainerInfoWrapper(container, SyncableContainer.SyncStatus.SYNCHRONIZED));
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onCollectionSynced(container);
        }
    }

    @Override
    public void onCollectionChecked(SyncContainerInfo container) {
        this.statusSubject.onNext(new SyncableContainerInfoWrapper(container, SyncableContainer.SyncStatus.UNSYNCHRONIZED));
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onCollectionChecked(container);
        }
    }

    @Override
    public void onCollectionProgress(SyncContainerInfo container, int progress, int maxProgress) {
        // Every progress callback publishes SYNCHRONIZING; progress and maxProgress reach only the
        // listeners, not the wrapper.
        this.statusSubject.onNext(new SyncableContainerInfoWrapper(container, SyncableContainer.SyncStatus.SYNCHRONIZING));
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onCollectionProgress(container, progress, maxProgress);
        }
    }

    @Override
    public void onMediaRemoved(SyncableMedia media) {
        // Removal resets the published state to UNKNOWN with zero progress.
        this.progressSubject.onNext(new SyncableMediaInfoWrapper(media, DownloadStatus.UNKNOWN, 0.0F));
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onMediaRemoved(media);
        }
    }

    @Override
    public void onMediaDownloading(SyncContainerInfo container, SyncableMedia media) {
        // A download start also records the media in the settings.
        this.progressSubject.onNext(new SyncableMediaInfoWrapper(media, DownloadStatus.PENDING_DOWNLOAD, 0.0F));
        this.settings.addMedia(media);
        if (!this.retryPolicy.isComplete()) {
            this.retryPolicy.getCount();
            this.retryPolicy.getMax();
        }
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onMediaDownloading(container, media);
        }
    }

    @Override
    public void onMediaError(SyncContainerInfo container, SyncableMedia media, Exception error) {
        // An error republishes PENDING_DOWNLOAD at zero progress and counts toward the media type
        // in the counter.
        this.progressSubject.onNext(new SyncableMediaInfoWrapper(media, DownloadStatus.PENDING_DOWNLOAD, 0.0F));
        this.retryPolicy.incrementFor(media.getType());
        if (!this.retryPolicy.isComplete()) {
            this.retryPolicy.getCount();
            this.retryPolicy.getMax();
        }
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onMediaError(container, media, error);
        }
    }

    @Override
    public void onMediaDownloaded(SyncContainerInfo container, SyncableMedia media) {
        // Completion publishes DOWNLOADED at full progress, 1.0.
        this.progressSubject.onNext(new SyncableMediaInfoWrapper(media, DownloadStatus.DOWNLOADED, 1.0F));
        this.retryPolicy.incrementFor(media.getType());
        if (!this.retryPolicy.isComplete()) {
            this.retryPolicy.getCount();
            this.retryPolicy.getMax();
        }
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onMediaDownloaded(container, media);
        }
    }

    @Override
    public void onMediaProgress(SyncContainerInfo container, SyncableMedia media, double progress) {
        // The double progress is narrowed to float for the wrapper; listeners receive the original
        // double.
        this.progressSubject.onNext(new SyncableMediaInfoWrapper(media, DownloadStatus.DOWNLOADING, (float) progress));
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onMediaProgress(container, media, progress);
        }
    }

    @Override
    public void onSyncFinished(int mediaCount) {
        // Zero or negative counts leave the counter untouched, but listeners are still notified.
        if (mediaCount > 0) {
            this.retryPolicy.advance(mediaCount);
            if (!this.retryPolicy.isComplete()) {
                this.retryPolicy.getCount();
                this.retryPolicy.getMax();
            }
        }
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SyncListener) iterator.next()).onSyncFinished(mediaCount);
        }
    }

    @Override
    public void onSyncDisabled() {
        // Stops only the engine; queued items and the origin registration stay in place.
        this.syncEngine.stop();
    }
}
