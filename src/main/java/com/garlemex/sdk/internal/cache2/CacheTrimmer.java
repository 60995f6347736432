package com.garlemex.sdk.internal.cache2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class will be responsible of the cache trimming. It only trims when the
 * size of the cache reaches {@link CacheConfig#getMaxSize()}.
 * </p>
 * <p>
 * First the {@link CacheTrimmer} will drop the accesses older than
 * {@link CacheConfig#getMaxAge()} and remove all the unaccessed entries of the
 * cache that are currently not in use. <br/>
 * Second, if the cache size is still too big, entries are removed in the order
 * given by the {@link CacheConfig.EvictionPolicy} until enough space is freed. <br/>
 * Finally the empty directories are removed and the listeners of the cache are
 * notified.
 * </p>
 */
class CacheTrimmer implements Runnable {

    /**
     * cache to trim
     */
    private final DiskCache2 cache;

    /**
     * Name of the cache
     */
    private final String name;

    /**
     * Configuration of the cache
     */
    private final CacheConfig config;

    /**
     * Simple wrapper for files, that keeps the relation between a
     * file and its underlying media info.
     */
    private class FileEntry {
        DownloadableEntry media;

        File file;

        public FileEntry(DownloadableEntry media, File f) {
            this.media = media;
            this.file = f;
        }
    }

    /**
     * <p>
     * Browse the given list of media ids, in order to clean them. Files that
     * are currently in use are skipped.
     * </p>
     * <p>
     * The entries are deleted from the {@link CacheDatabase}, then their files
     * are deleted. Entries whose file could not be deleted are saved again.
     * </p>
     *
     * @param sizeToFree is the number of byte to free in this method. If
     *                   {@link Long#MAX_VALUE} is specified, then all possible
     *                   files will be processed.
     * @param scores     the list of media ids we need to process, in the order
     *                   they should be cleaned.
     */
    private void evictFiles(final long sizeToFree, final List scores) {
        final Map entriesMap = CacheDatabase.getEntriesMapByCache(name);

        final List toDelete = new LinkedList();
        final List<FileEntry> fileEntries = new ArrayList<FileEntry>();

        long sizeFreed = 0;
        final File root = cache.getRootFolder();
        for (String mediaId : (List<String>) scores) {
            final DownloadableEntry mediaInfo = (DownloadableEntry) entriesMap.get(mediaId);
            // The check runs before each id, so eviction overshoots. With sizeToFree 100 and two
            // files of 60 bytes, both are taken (120) and the loop stops at the third. With
            // Long.MAX_VALUE every id is processed.
            if (sizeFreed > sizeToFree) {
                break;
            } else {
                if (mediaInfo != null && mediaInfo.getRelativePath() != null) {
                    final File f = new File(root, mediaInfo.getRelativePath());
                    if (f.exists()) {
                        // A file reported in use is skipped entirely and keeps its database entry.
                        // An entry whose file is missing is still removed.
                        if (!OpenFileChecker.isFileInUse(f.getAbsolutePath())) {
                            sizeFreed += f.length();
                            fileEntries.add(new FileEntry(mediaInfo, f));
                        } else {
                            continue;
                        }
                    }
                }
                // When there is no file to delete, we still need to "clean"
                // the entry, thus we just add it to the list
                toDelete.add(mediaInfo);
            }
        }
        toDelete.size();
        // Rows are removed before the files are deleted. Rows whose file could not be deleted are
        // saved back below, so the database keeps tracking files still on disk.
        CacheDatabase.deleteEntries(toDelete);

        final List feedback = new ArrayList();
        for (FileEntry fileEntry : fileEntries) {
            if (!fileEntry.file.delete()) {
                feedback.add(fileEntry.media);
            }
            fileEntry.media.cacheKey();
        }
        if (feedback.size() > 0) {
            feedback.size();
            CacheDatabase.saveEntries(feedback);
        }
    }

    /**
     * Checks whether the given file is a symbolic link.
     *
     * @param file The {@link File} to check.
     * @throws IOException
     */
    public static boolean isSymlink(File file) throws IOException {
        // Only the parent is canonicalised, so a linked ancestor folder does not count. The file
        // is a link only if its own canonical path differs.
        if (file.getParent() != null) {
            final File canon = file.getParentFile().getCanonicalFile();
            file = new File(canon, file.getName());
        }
        return !file.getCanonicalFile().equals(file.getAbsoluteFile());
    }

    /**
     * Delete all the empty directories in the cache. It will only clean
     * sub directories up to the 6th depth.
     *
     * @param currentFile the directory to clean
     * @param level       the depth of the directory
     */
    private void deleteEmptyDirs(final File currentFile, final int level) {
        // Works bottom-up: children are cleaned first, so a folder emptied by that pass can be
        // removed in the same call. The root starts at level 0, recursion stops past level 6, and
        // an empty root is itself deleted.
        if (currentFile.exists()) {
            final File[] files = currentFile.listFiles();
            // First clean sub directories, but only up to a certain depth
            if (files != null && level <= 6) {
                for (final File s : files) {
                    if (s.isDirectory()) {
                        deleteEmptyDirs(s, level + 1);
                    }
                }
            }
            // Then we can clean the current dir
            final File[] filtered = currentFile.listFiles();
            // If the current folder is totally empty, we clean it
            if (filtered != null && filtered.length == 0) {
                currentFile.delete();
            }
        }
    }

    /**
     * Create a new {@link CacheTrimmer} to free some space for the given cache.
     *
     * @param cache The {@link DiskCache2} to trim.
     */
    public CacheTrimmer(final DiskCache2 cache) {
        this.cache = cache;
        this.name = cache.getName();
        this.config = cache.getConfig();
    }

    /**
     * Sums file sizes, skipping symlinks and going at most maxDepth levels down. Returns 0 for a
     * missing or unlistable path, and -1 on OutOfMemoryError, which run treats as over the limit.
     * Errors on a single child are skipped.
     */
    private static long computeSize(final File file, final int maxDepth) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        try {
            final File[] children = file.listFiles();
            if (children == null) {
                return 0;
            }
            long size = 0;
            for (final File child : children) {
                if (child != null) {
                    try {
                        if (!isSymlink(child)) {
                            if (child.isDirectory()) {
                                if (maxDepth > 0) {
                                    final long s = computeSize(child, maxDepth - 1);
                                    // -1 is passed up unchanged, so one failure anywhere aborts
                                    // the whole sum.
                                    if (s == -1) {
                                        return -1;
                                    } else {
                                        size += s;
                                    }
                                }
                            } else {
                                size += child.length();
                            }
                        }
                    } catch (final Exception e) {
                        // nothing can be done, just continue
                    }
                }
            }
            return size;
        } catch (final OutOfMemoryError e) {
            return -1;
        }
    }

    @Override
    public void run() {
        // The config is read once in the constructor, so a later setConfig is not seen by this
        // trimmer.
        if (config == null) {
            // no config no way to know how to trim
            return;
        }
        final int folderDepth = cache.getVersion();
        // Trimming starts only when the size reaches the maximum or cannot be measured.
        final long maxCacheSize = config.getMaxSize();
        // First evaluate the current cache size
        long cacheSize = computeSize(cache.getRootFolder(), folderDepth);
        // Only trim if needed
        if (cacheSize == -1 || cacheSize >= maxCacheSize) {
            //first : kill them all
            CacheDatabase.deleteOldAccesses(config.getMaxAge(), name);
            // After old accesses are dropped, entries left with no access are evicted with no size
            // limit.
            final List unaccessedEntries = CacheDatabase.getUnaccessedEntryIds(name);
            unaccessedEntries.size();
            evictFiles(Long.MAX_VALUE, unaccessedEntries);

            cacheSize = computeSize(cache.getRootFolder(), folderDepth);
            // An unmeasurable size is taken as 1.5 times the maximum, so half the maximum is
            // freed. For example, a max of 1000 is assumed to be 1500, and 500 bytes are freed.
            if (cacheSize == -1) {
                // We assume we needed at least this
                cacheSize = (long) (maxCacheSize * 1.5);
            }
            final long desiredSize = cacheSize - maxCacheSize;

            // The policy-ordered pass runs only if the cache is still over the maximum. LFUDA
            // falls through to the weighted order.
            if (cacheSize > maxCacheSize) {
                // This will be used to get all ids in the right cleanup order
                final List entries;
                // then there are still too many files
                switch (config.getEvictionPolicy()) {
                    case LRU:
                        entries = CacheDatabase.getEntryIdsByTimestamp(name);
                        break;
                    case LFU:
                        entries = CacheDatabase.getEntryIdsByAccessCount(name);
                        break;
                    default:
                        entries = CacheDatabase.getWeightedEntryIds(name);
                        break;
                }

                entries.size();
                evictFiles(desiredSize, entries);
            }
            // Folders left empty by eviction, such as the two-character hash folders, are removed.
            // onCleared fires even when only part of the cache was evicted.
            deleteEmptyDirs(cache.getRootFolder(), 0);
            computeSize(cache.getRootFolder(), folderDepth);
            // Once the trimming operation done, we notify the cache is cleared
            // a trimming is a special type of complete clear
            cache.notifyCleared();
        }
    }
}
