package com.garlemex.sdk.internal.cache2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garlemex.core.commons.network.NetworkMonitor;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * This is the main abstraction of the cache. A {@link DiskCache2} is a physical
 * place on the filesystem to store  downloads. <br/>
 * <p>
 * This class is the base class implementing the caching filesystem and its
 * associated policies (for example {@link #getMediaPath(DownloadableEntry)}).
 * If you want to specialize this mecanism, you should extend this class. <br/>
 * If you require a full navigation on your caches (like listing their most
 * recently used tracks), please look at {@link CacheDatabase}. <br/>
 * </p>
 * <p>
 * The init of the cache is done by creating a new {@link DiskCache2} with a name and a root
 * folder. The policy is by default set to {@link WifiOnlyNetworkPolicy} which only allows the caching
 * under wifi connexion, you should change it in order to be able to download
 * your content locally.
 * </p>
 * <p>
 * Each file in this cache is considered as public (and thus remains reachable
 * from other applications or the OS).
 * </p>
 *
 * @see CacheDatabase
 */
public class DiskCache2 {

    private final String name;

    private final int maxSize;

    private final int minSize;

    private final int priority;

    private File rootFolder;

    private final KeyResolver pathGenerator;

    private MediaRanker policy;

    private CacheConfig config;

    private final Object lock = new Object();

    private final Set<CacheListener> listeners;

    private final NetworkMonitor networkMonitor;

    public interface CacheListener {

        /**
         * Called when a new {@link DownloadableEntry} is added to the cache
         *
         * @param mediaInfo of the entry added
         */
        void onEntryChanged(MediaInfo mediaInfo);

        /**
         * Called when the cache is cleared
         */
        void onCleared();
    }

    /**
     * Validates the root folder before any use. Storage must be mounted or in an unknown state,
     * otherwise StorageException is thrown. The folder must be a writable directory, otherwise
     * IllegalArgumentException is thrown.
     */
    private void ensureRootFolder(File rootFile) throws StorageException {
        if (rootFile == null) {
            throw new IllegalArgumentException("Root folder must not be null ", new NullPointerException());
        }
        final String state = Environment.getStorageState(rootFile);
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_UNKNOWN.equals(state)) {
            throw new StorageException(rootFile.getAbsolutePath(), state);
        }
        if (rootFile.exists()) {
            if (!rootFile.isDirectory()) {
                throw new IllegalArgumentException("RootFolder must be a directory - " + rootFile.getAbsolutePath());
            }
            if (!rootFile.canWrite()) {
                throw new IllegalArgumentException("RootFolder must be writeable - " + rootFile.getAbsolutePath());
            }
        } else {
            // mkdirs also returns false when the folder already exists by the time it runs, so the
            // checks are repeated instead of failing at once.
            if (!rootFile.mkdirs()) {
                if (!rootFile.exists()) {
                    throw new IllegalArgumentException("Unable to create root folder - " + rootFile.getAbsolutePath());
                }

                if (!rootFile.isDirectory()) {
                    throw new IllegalArgumentException("RootFolder (created) must be a directory - " + rootFile.getAbsolutePath());
                }
                if (!rootFile.canWrite()) {
                    throw new IllegalArgumentException("RootFolder (created) must be writeable - " + rootFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Deletes the content of the folder but not the folder itself. A null listing deletes nothing.
     */
    private void deleteRecursively(final File fileOrDirectory) {
        final File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (final File child : files) {
                if (child.isDirectory()) {
                    // remove the content recursively
                    deleteRecursively(child);
                    child.delete();
                } else {
                    // rename the file before deleting it
                    final File t = new File(child.getAbsolutePath() + System.currentTimeMillis());
                    child.renameTo(t);
                    t.delete();
                }
            }
        }
    }

    /**
     * Will create the .nomedia file in the folder of the cache
     */
    private void createNoMediaFile() {
        // The .nomedia marker tells the Android media scanner to skip this folder, so cached files
        // do not show up in media apps.
        synchronized (lock) {
            final File noMediaFile = new File(rootFolder, ".nomedia");
            if (!noMediaFile.exists()) {
                try {
                    noMediaFile.createNewFile();
                } catch (final IOException e) {
                    // ignored, cache is working anyway
                }
            }
        }
    }

    /**
     * Determine where a specific {@link MediaInfo} should be cached.
     *
     * @param info The {@link MediaInfo} whose relative path should be determined.
     * @return The path for the cache file for the given {@link MediaInfo}.
     */
    public String generatePath(final MediaInfo info) {
        return this.pathGenerator.getKey(info);
    }

    /**
     * Renames the root to "<root>_mv" (e.g. /x/cache becomes /x/cache_mv), recreates an empty root
     * and then deletes the renamed tree. The root name is usable again before the slow delete
     * ends. Listeners are not notified here; notifyCleared is separate.
     */
    public void clear() {
        synchronized (lock) {
            if (rootFolder != null) {
                // We make a move before delete to free the folder/name for the application
                final File t = new File(rootFolder.getAbsolutePath() + "_mv");
                rootFolder.renameTo(t);

                // Reconstruct the root folder
                rootFolder.mkdirs();
                // deleteRecursively removes only the content; the delete after it removes the
                // emptied _mv folder.
                deleteRecursively(t);
                t.delete();
            }
        }
    }

    /**
     * Modify the policy used to rank the medias of this cache.
     *
     * @param policy The {@link MediaRanker}.
     */
    public void setPolicy(final MediaRanker policy) {
        this.policy = policy;
    }

    /**
     * Modify the type of checking for this cache.
     *
     * @param config The {@link CacheConfig}.
     */
    public void setConfig(final CacheConfig config) {
        this.config = config;
    }

    /**
     * Will check the policy for a specific media key.
     *
     * @param media The media to check the policy on.
     * @return the rank given by the policy to the media.
     * @see MediaRanker#rank(MediaInfo)
     */
    public int evaluatePolicy(final MediaInfo media) {
        // The policy defaults to WifiOnlyNetworkPolicy. If setPolicy was given null, this throws
        // NullPointerException.
        return this.policy.rank(media);
    }

    /**
     * Fields are assigned before ensureRootFolder runs, and its exceptions abort construction.
     * config starts null, so CacheTrimmer does nothing until setConfig is called.
     */
    protected DiskCache2(final Context context,
                         final File rootFolder,
                         final String name,
                         final int maxSize,
                         final int minSize,
                         final KeyResolver pathGenerator,
                         final int priority,
                         final NetworkMonitor networkMonitor) throws StorageException {
        this.name = name;
        this.rootFolder = rootFolder;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.pathGenerator = pathGenerator;
        this.policy = new WifiOnlyNetworkPolicy(context);
        this.priority = priority;
        this.listeners = new HashSet<DiskCache2.CacheListener>();
        this.networkMonitor = networkMonitor;
        // Check the folder and also attempt to create it if it doesn't exist
        ensureRootFolder(rootFolder);
        // Once we have the root folder, we create the .nomedia file
        createNoMediaFile();
    }

    /**
     * @return the {@link CacheConfig}
     */
    public CacheConfig getConfig() {
        return config;
    }

    public String getMediaPath(final DownloadableEntry entry) {
        return getMediaFile(entry).getAbsolutePath();
    }

    /**
     * @return the root folder of the cache.
     */
    public File getRootFolder() {
        final File ret;
        synchronized (lock) {
            ret = rootFolder;
        }
        return ret;
    }

    /**
     * This method will return the media file represented by the entry.
     *
     * @param entry entry representing the media.
     * @return the {@link File} associate to this entry.
     */
    public File getMediaFile(final DownloadableEntry entry) {
        final File file;
        synchronized (lock) {
            // A stored relative path takes precedence. A null or empty one falls back to the key
            // from the path generator.
            if (TextUtils.isEmpty(entry.getRelativePath())) {
                file = new File(rootFolder, pathGenerator.getKey(entry));
            } else {
                file = new File(rootFolder, entry.getRelativePath());
            }
        }
        return file;
    }

    /**
     * Called when a new {@link DownloadableEntry} is added to the cache
     *
     * @param mediaInfo available in the cache now
     */
    public void notifyEntryChanged(final MediaInfo mediaInfo) {
        // Listeners sit in a HashSet, so they are called in no particular order.
        for (CacheListener listener : this.listeners) {
            listener.onEntryChanged(mediaInfo);
        }
    }

    /**
     * Called when the cache is cleared
     */
    public void notifyCleared() {
        for (CacheListener listener : this.listeners) {
            listener.onCleared();
        }
    }

    /**
     * @return the absolute path of the root folder of the cache, ending with a
     *         separator.
     */
    public String getRootPath() {
        final String ret;
        synchronized (lock) {
            // Ends with a separator so that a relative path can be appended directly. For example,
            // /data/cache gives "/data/cache/".
            ret = rootFolder.getAbsolutePath() + File.separatorChar;
        }
        return ret;
    }

    boolean isNetworkAvailable() {
        // A null network monitor counts as offline.
        return (networkMonitor != null) && (networkMonitor.isOnline());
    }

    /**
     * @return human readable name for the cache. This might be usefull for log
     *         purpose.
     */
    public String getName() {
        return name;
    }

    /**
     * @return the max cache size.
     */
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * @return the min cache size.
     */
    public int getMinSize() {
        return minSize;
    }

    /**
     * @return the version of this specific cache, which is the one given by
     *         {@link KeyResolver#getVersion()}
     */
    public int getVersion() {
        // CacheTrimmer uses this as the depth limit when summing file sizes.
        return pathGenerator.getVersion();
    }

    /**
     * @return The priority of this cache.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @param entry of a track
     * @return the key of the track in this cache
     */
    public String getMediaKey(final DownloadableEntry entry) {
        // Same precedence as getMediaFile: the stored relative path first, the generated key
        // otherwise.
        if (TextUtils.isEmpty(entry.getRelativePath())) {
            return pathGenerator.getKey(entry);
        }
        return entry.getRelativePath();
    }
}
