package com.garlemex.sdk.internal.cache2;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A media entry downloadable into a cache, notifying its listeners of the download's progress.
 */
public class DownloadableEntry
        implements MediaInfo, Comparable {

    /**
     * Media id.
     */
    private String mediaId;
    /**
     * Media type.
     */
    private String type;
    /**
     * Media url needed for the download process.
     */
    private String url;

    /**
     * Local path needed to retrieve the file,
     * relative to the cache root's path.
     */
    private String relativePath;
    /**
     * Name of the cache.
     */
    private String cacheId;

    /**
     * Sequence used to order entries of the same priority.
     */
    private long sequence;
    /**
     * Priority needed for the download process.
     */
    private DownloadPriority priority;
    /**
     * Media quality.
     */
    private int quality;
    /**
     * Media length.
     */
    private long length;
    /**
     * Media file size, in bytes.
     */
    private long size;
    /**
     * Media metadata.
     */
    private String metadata;
    /**
     * Origin media id.
     */
    private String originId;
    /**
     * Set to true by DownloadDecider when a partial download is resumed.
     */
    private boolean removable;
    /**
     * This entry's download status.
     */
    private DownloadStatus status;
    /**
     * Media checksum.
     */
    private String checksum;

    /**
     * A set of listeners to notify with the download's progress.
     */
    private final Set listeners = new LinkedHashSet<>();
    /**
     * The media passed to copyFrom, held by reference; null until copyFrom is called.
     */
    private MediaInfo source;

    /**
     * Setter for the {@link #relativePath}.
     *
     * @param relativePath Media's local relative path.
     */
    public void setRelativePath(final String relativePath) {
        this.relativePath = relativePath;
    }

    /**
     * Setter for the {@link #sequence}.
     *
     * @param sequence the sequence value.
     */
    public void setSequence(final long sequence) {
        this.sequence = sequence;
    }

    /**
     * Setter for the {@link #mediaId}.
     *
     * @param mediaId Media's id.
     */
    public void setMediaId(final String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Notifies all {@link #listeners} that the download started.
     *
     * @param startOffset the offset passed to the listeners.
     */
    public void notifyStarted(final long startOffset) {
        // Without the cache no path can be built, so listeners get an error instead of a chunk.
        DiskCache2 cache = CacheManager.getCache(cacheId);
        if (cache == null) {
            notifyError(new IOException("Impossible to find the cache"));
            return;
        }
        // Plain concatenation with no separator added, so relativePath must begin with whatever
        // separator is needed after the root.
        String fileRootPath = cache.getRootPath() + relativePath;
        // Listeners are called while this lock is held; a callback that adds a listener on the
        // same thread changes the set mid-iteration and throws ConcurrentModificationException.
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                ((DownloadListener) (it.next()))
                        .onChunk(this, startOffset, fileRootPath);
            }
        }
    }

    /**
     * Setter for the {@link #metadata}.
     *
     * @param metadata media metadata.
     */
    public void setMetadata(final String metadata) {
        this.metadata = metadata;
    }

    /**
     * Setter for the {@link #url}.
     *
     * @param url downloadable url.
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Set the media type.
     *
     * @param type the type identifier.
     */
    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Setter for the {@link #cacheId}.
     *
     * @param cacheId the cache identifier.
     */
    public void setCacheId(final String cacheId) {
        this.cacheId = cacheId;
    }

    public String getCacheId() {
        return cacheId;
    }

    /**
     * Setter for the {@link #length}.
     *
     * @param length media length.
     */
    public void setLength(final long length) {
        this.length = length;
    }

    /**
     * Is the media type a track.
     *
     * @return {@code true} if and only if the type is a track.
     */
    public boolean isTrack() {
        // The constant is on the left, so a null type gives false instead of throwing.
        return "track".equals(type);
    }

    /**
     * Getter for the {@link #length}.
     *
     * @return the media length.
     */
    public long getLength() {
        return length;
    }

    /**
     * Setter for the {@link #priority}.
     *
     * @param priority download priority,
     */
    public void setPriority(final DownloadPriority priority) {
        this.priority = priority;
    }

    /**
     * Setter for the {@link #status}.
     *
     * @param status download's current status.
     */
    public void setStatus(final DownloadStatus status) {
        this.status = status;
    }

    /**
     * Copy all entry requirements from another {@link MediaInfo}.
     *
     * @param media the source MediaInfo.
     */
    public void copyFrom(final MediaInfo media) {
        // Version and checksum are not copied; the version is derived from the metadata instead.
        this.source = media;
        this.mediaId = media.getMediaId();
        this.type = media.getType();
        this.url = media.getUrl();
        this.quality = media.getQuality();
        this.metadata = media.getMetadata();
        this.originId = media.getOriginId();
    }

    /**
     * Adds a listener to the list of {@link #listeners}.
     *
     * @param listener the listener to add.
     */
    public void addListener(final DownloadListener listener) {
        synchronized (listeners) {
            // A LinkedHashSet ignores a listener that is already present and keeps notification in
            // insertion order.
            listeners.add(listener);
        }
    }

    /**
     * Notifies all {@link #listeners} of a failure.
     *
     * @param e the exception.
     */
    public void notifyError(final Exception e) {
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                ((DownloadListener) (it.next())).onFailure(this, e);
            }
        }
    }

    /**
     * Notifies all {@link #listeners} of an error.
     *
     * @param e the exception.
     */
    public void notifyFailed(final Exception e) {
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                ((DownloadListener) (it.next())).onError(this, e);
            }
        }
    }

    /**
     * Notifies all {@link #listeners} of the download's progress.
     *
     * @param sizeChange the progress value.
     * @param total      the first size value passed to the listeners.
     * @param n          the second size value passed to the listeners.
     */
    public void notifyProgress(final double sizeChange, final long total, final long n) {
        // A missing cache turns a progress report into an error, and onProgress is not called.
        DiskCache2 diskCache2 = CacheManager.getCache(cacheId);
        if (diskCache2 == null) {
            notifyError(new IOException("Impossible to find the cache"));
            return;
        }
        final String fileRootDirectory = diskCache2.getRootPath();
        final String fileRootPath = fileRootDirectory + relativePath;
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {

                ((DownloadListener) (it.next()))
                        .onProgress(this, sizeChange, total, n,
                                fileRootPath);
            }
        }
    }

    /**
     * Notifies all {@link #listeners} through {@link DownloadListener#onCancel}.
     */
    public void notifyCompleted() {
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {

                ((DownloadListener) (it.next())).onCancel(this);
            }
        }
    }

    /**
     * Setter for the {@link #size}.
     *
     * @param size the file size, in bytes.
     */
    public void setSize(final long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    /**
     * Setter for the {@link #checksum}.
     *
     * @param checksum the checksum value.
     */
    public void setChecksum(final String checksum) {
        this.checksum = checksum;
    }

    /**
     * Setter for the {@link #quality}.
     *
     * @param quality the media quality.
     */
    public void setQuality(final int quality) {
        this.quality = quality;
    }

    /**
     * Notifies all {@link #listeners} through {@link DownloadListener#onStart}.
     */
    public void notifyQueued() {
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                ((DownloadListener) (it.next())).onStart(this);
            }
        }
    }

    /**
     * Notifies all {@link #listeners} of a status change.
     *
     * @param errors the value passed to the listeners.
     */
    public void notifyRetry(final int errors) {
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                ((DownloadListener) (it.next())).onStatusChange(this, errors);
            }
        }
    }

    /**
     * Setter for the {@link #removable} flag.
     *
     * @param removable the flag value.
     */
    public void setRemovable(final boolean removable) {
        this.removable = removable;
    }

    /**
     * Getter for the {@link #removable} flag.
     *
     * @return the flag value.
     */
    public boolean isRemovable() {
        return removable;
    }

    /**
     * Getter for the {@link #relativePath}.
     *
     * @return Media's relative local path.
     */
    public String getRelativePath() {
        return relativePath;
    }

    /**
     * Getter for the {@link #url}.
     *
     * @return downloadable url.
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Getter for the {@link #mediaId}.
     *
     * @return media's id.
     */
    @Override
    public String getMediaId() {
        return mediaId;
    }

    /**
     * Get the media type.
     *
     * @return the media type.
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * Getter for the {@link #quality}.
     *
     * @return the media quality.
     */
    @Override
    public int getQuality() {
        return quality;
    }

    /**
     * Getter for the {@link #metadata}.
     *
     * @return the media metadata.
     */
    @Override
    public String getMetadata() {
        return metadata;
    }

    /**
     * The metadata fields are separated by '|'; the version is the third one.
     */
    @Override
    public int getVersion() {
        // Metadata must not be null here. String.split drops trailing empty fields, so metadata
        // ending in empty fields can count fewer than 11 parts and give version 0.
        String[] parts = metadata.split("\\|");
        // Metadata with fewer than 11 fields is treated as version 0.
        if (parts.length < 11) {
            return 0;
        }
        // A non-numeric third field throws NumberFormatException.
        return Integer.valueOf(parts[2]);
    }

    @Override
    public String getOriginId() {
        return originId;
    }

    /**
     * Getter for the {@link #status}.
     *
     * @return download's current status.
     */
    public DownloadStatus getStatus() {
        return status;
    }

    /**
     * Getter for the {@link #source}.
     *
     * @return {@link #source}.
     */
    public MediaInfo getSource() {
        return source;
    }

    /**
     * Getter for the {@link #priority}.
     *
     * @return download priority.
     */
    public DownloadPriority getPriority() {
        return priority;
    }

    /**
     * Getter for the {@link #checksum}.
     *
     * @return the checksum value.
     */
    @Override
    public String getChecksum() {
        return checksum;
    }

    /**
     * Generate a unique cache key for this entry.
     *
     * @return unique cacheKey.
     */
    public String cacheKey() {
        // Used as the identity for equals and hashCode; for example cache "synchro", type "track",
        // quality 3, id "42" gives "synchro_track_3_42". Changing any of these four fields while
        // the entry sits in a hash set or map breaks lookups.
        return cacheId + "_" + type + "_" + quality + "_" + mediaId;
    }

    @Override
    public String toString() {
        return "DownloadableEntry{" +
                "mMediaId='" + mediaId + '\'' +
                ", mMediaType='" + type + '\'' +
                ", mQuality=" + quality +
                '}';
    }

    /**
     * Compares with another entry based on priority and sequence.
     *
     * @param other the other entry to compare.
     * @return comparison result.
     */
    public int compareByPriority(final DownloadableEntry other) {
        // Two null priorities are also equal here and fall back to sequence; if only one is null,
        // ordinal() throws.
        if (this.priority == other.priority) {
            // Equal priorities are ordered by sequence, so among same-priority entries the lower
            // sequence comes first.
            return Long.valueOf(this.sequence)
                    .compareTo(other.sequence);
        }
        // Ordinals range from 0 to 2, so the subtraction cannot overflow.
        return this.priority.ordinal() - other.priority.ordinal();
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException if the argument is not a DownloadableEntry.
        return this.compareByPriority((DownloadableEntry) o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadableEntry)) return false;
        // Entries with the same cache, type, quality and media id are equal, whatever their status
        // or url.
        return ((DownloadableEntry) o).cacheKey().equals(this.cacheKey());
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, so equal entries always get equal hash codes.
        int result = this.cacheKey().hashCode();
        result = 13 * result + 42;
        return result;
    }

    /**
     * The priority for a download.
     * Entries with lower ordinals are sorted first.
     */
    public enum DownloadPriority {
        NOW,
        ASAP,
        LATER
    }

    /**
     * The status of a download.
     */
    public enum DownloadStatus {
        PENDING_DOWNLOAD,
        PARTIAL_DOWNLOAD,
        DOWNLOADED,
        PENDING_DELETE
    }
}
