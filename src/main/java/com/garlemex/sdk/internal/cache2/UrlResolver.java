package com.garlemex.sdk.internal.cache2;

import com.garlemex.sdk.internal.core.media.ResolvedMedia;
import com.garlemex.sdk.internal.media.IdMismatchException;

import java.util.List;

/**
 * Strategy for resolving the download source of a media.
 */
public interface UrlResolver {

    ResolvedMedia resolveSource(MediaInfo mediaId, boolean isTemporaryOnly)
            throws IdMismatchException;

    /**
     * DownloadApplier reads the result by index, so it must line up one to one with entries.
     */
    List filterEntries(List entries);

    boolean canDownload(DownloadableEntry entry);
}
