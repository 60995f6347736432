/*
 * Moves a downloaded media file from one disk cache to another and deletes files that cannot be
 * moved. moveFile renames the origin file to the path the destination cache gives for the
 * transferred entry and, on success, removes the old entry from CacheDatabase. If the move fails,
 * the origin file is deleted, or queued when deletion fails. retryPendingDeletions later runs on
 * the executor, retries each queued file and reports every entry it deletes through the callback's
 * onEntriesRemoved. Callers and the executor task share the pending list, so every access locks on
 * it.
 */
package com.garlemex.sdk.internal.cache2;

import androidx.core.util.Pair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

class FileMover {

    private final DownloadCallback callback;
    private final Executor executor;

    private final List<Pair<File, DownloadableEntry>> pendingDeletions = new LinkedList<>();


    /**
     * A successful delete is reported at once; a failed one waits for retryPendingDeletions.
     */
    private void deleteOrQueue(File file, DownloadableEntry entry) {
        if (file.delete()) {
            callback.onEntriesRemoved(Collections.singletonList(entry));
        } else {
            synchronized (pendingDeletions) {
                pendingDeletions.add(new Pair<>(file, entry));
            }
        }
    }

    private boolean ensureDirectory(File file) {
        return file.exists() || file.mkdirs();
    }

    /**
     * Moves the file of an entry from one cache to another; if it can't be moved,
     * the file is deleted or queued for deletion.
     *
     * @return the moved file, or {@code null} if it wasn't moved.
     */
    public File moveFile(DownloadableEntry existing, DownloadableEntry transferred,
                         DiskCache2 origCache, DiskCache2 destCache,
                         boolean remove) throws IOException {
        String origName = origCache.getName();

        String destName = destCache.getName();

        String type = transferred.getType();
        String id = transferred.getMediaId();
        MediaInfo source = transferred.getSource();

        File existingFile = origCache.getMediaFile(existing);

        File destFile = destCache.getMediaFile(transferred);
        String newPath = destCache.getMediaKey(transferred);

        // The relative path is updated before the move is tried, so it keeps the new value even
        // when moveFile returns null.
        transferred.setRelativePath(newPath);

        long size = existingFile.length();
        // File.length also returns 0 for a missing file, so a missing origin file throws here as
        // well, before anything is moved or deleted.
        if (size == 0) {
            throw new IOException("empty file " +existingFile.getPath());
        }

        // The order of these checks matters. A file in use is never renamed, and the destination
        // directory is created only for a file that is not in use.
        if (!OpenFileChecker.isFileInUse(existingFile.getCanonicalPath()) &&
                ensureDirectory(destFile.getParentFile()) &&
                existingFile.renameTo(destFile)) {
            CacheDatabase.deleteEntries(Collections.singletonList(existing));
        } else {
            deleteOrQueue(existingFile, existing);
            destFile = null;
        }

        return destFile;
    }

    public void retryPendingDeletions(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingDeletions) {
                    List<Pair<File, DownloadableEntry>> performed = new ArrayList<Pair<File, DownloadableEntry>>();
                    for (Pair<File, DownloadableEntry> pending : pendingDeletions) {
                        File file = pending.first;
                        DownloadableEntry entry = pending.second;
                        if (file.delete()) {
                            FileMover.this.callback.onEntriesRemoved(Collections.singletonList(entry));
                            performed.add(pending);
                        }
                    }
                    // Entries are removed after the loop, because removing from a LinkedList
                    // during for-each iteration would throw ConcurrentModificationException.
                    pendingDeletions.removeAll(performed);
                }
            }
        });
    }
    public FileMover(DownloadCallback callback, Executor executor) {

        this.callback = callback;
        this.executor = executor;
    }
}
