/*
 * Chooses what to do with a download entry before it is fetched. decide ignores any type other
 * than "track" and "cover", and in offline mode it requests a download outright. Otherwise it asks
 * CacheManager for an existing entry for the same media. An existing entry in the target cache is
 * judged by its download status. One in another cache is kept, moved or downloaded again,
 * depending on whether its file is readable and which cache has the larger maximum size. When a
 * file is reused, its quality and relative path are copied onto the target.
 */
package com.garlemex.sdk.internal.cache2;

import java.io.File;

class DownloadDecider {
    private final boolean offline;

    enum DecisionResult {
        IGNORE,
        NONE,
        TO_DOWNLOAD,
        TO_TRANSFER_BETWEEN_CACHES,
    }

    /**
     * The type must equal "track" or "cover" exactly; a null type throws NullPointerException.
     */
    private boolean isDownloadable(DownloadableEntry entry){
        return (entry.getType().equals("track")
                || entry.getType().equals("cover"));
    }

    private void copyTags(DownloadableEntry source, DownloadableEntry target){
        target.setQuality(source.getQuality());
        target.setRelativePath(source.getRelativePath());
    }

    /**
     * The file counts as valid when the path the target cache maps for the source entry exists and
     * its length equals the target's size. decideFromDownloaded has just copied that size from the
     * source.
     */
    private boolean isCachedFileValid(DownloadableEntry source, DownloadableEntry target) {
        DiskCache2 targetCache = CacheManager.getCache(target.getCacheId());
        if (targetCache == null) {
            return false;
        }
        File existing = targetCache.getMediaFile(source);
        return (existing.exists() &&
                existing.length() == target.getSize()
        );
    }

    private DecisionResult decideFromCache(DownloadableEntry existing, DownloadableEntry target){
        String origCacheId = existing.getCacheId();
        DiskCache2 origCache = CacheManager.getCache(origCacheId);
        DiskCache2 targetCache = CacheManager.getCache(target.getCacheId());
        if ((origCache == null || targetCache == null)){
            return DecisionResult.TO_DOWNLOAD;
        }
        // media is in another cache.
        File file = origCache.getMediaFile(existing);
        if (!file.exists() || !file.canRead()) {
            // A missing or unreadable file in the other cache has its entries deleted there, and a
            // fresh download is requested.
            CacheManager.deleteEntries(target.getSource(), origCacheId, false);
            return DecisionResult.TO_DOWNLOAD;
        }
        // For example, a target maximum of 500 against an original maximum of 200 gives
        // TO_TRANSFER_BETWEEN_CACHES. An equal or smaller target keeps the file where it is and
        // returns NONE.
        if (targetCache.getMaxSize() > origCache.getMaxSize()) {
            return DecisionResult.TO_TRANSFER_BETWEEN_CACHES;
        }
        copyTags(existing, target);
        return DecisionResult.NONE;
    }

    private DecisionResult decideFromDownloaded(
            DownloadableEntry existing,
            DownloadableEntry target
    ) {
        switch (existing.getStatus()) {
            case DOWNLOADED:
                target.setSize(existing.getSize());
                if (isCachedFileValid(existing, target)) {
                    copyTags(existing, target);
                    return DecisionResult.NONE;
                }
                break;
            case PARTIAL_DOWNLOAD:
                // A partial download keeps its tags and is flagged removable, but still falls
                // through to TO_DOWNLOAD.
                copyTags(existing, target);
                target.setRemovable(true);
                break;
            default:
                break;
        }
        return DecisionResult.TO_DOWNLOAD;
    }

    DecisionResult decide(DownloadableEntry target){
        if (!isDownloadable(target)) {
            return DecisionResult.IGNORE;
        }
        if (isDownloadable(target) && offline) {
            return DecisionResult.TO_DOWNLOAD;
        }

        DiskCache2 targetCache = CacheManager.getCache(target.getCacheId());
        DownloadableEntry existing = CacheManager.findEntry(target);
        DecisionResult ret;
        if (existing != null) {
            // The caches match when the existing entry's cache id equals the target cache's name.
            // A missing target cache sends the case to decideFromCache, which then returns
            // TO_DOWNLOAD.
            if (targetCache != null && existing.getCacheId().equals(targetCache.getName())) {
                ret = decideFromDownloaded(existing, target);
            } else {
                ret = decideFromCache(existing, target);
            }
        } else {
            ret = DecisionResult.TO_DOWNLOAD;
        }
        return ret;
    }

    DownloadDecider(boolean offline){
        this.offline = offline;
    }
}
