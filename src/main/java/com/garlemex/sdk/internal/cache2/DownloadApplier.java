/*
 * Copies the outcome of URL resolution onto download entries. A UrlResolver yields a ResolvedMedia
 * for one entry or for a list of entries. applyResult then writes the URL, checksum, quality and
 * two time values from that result into the entry and into its '|'-separated metadata.
 */
package com.garlemex.sdk.internal.cache2;

import com.garlemex.sdk.internal.core.media.ResolvedMedia;
import com.garlemex.sdk.internal.core.util.StringUtils2;
import com.garlemex.sdk.internal.media.IdMismatchException;

import java.util.List;

class DownloadApplier {
    private final UrlResolver resolver;

    /**
     * The resolver is called only when the entry's URL is empty. An entry that already has a URL
     * returns at once and is left unchanged.
     */
    void resolveAndApply(DownloadableEntry entry, boolean ignoreCache) throws IdMismatchException {
        if (!(StringUtils2.isEmpty(entry.getUrl()))) {
            return;
        }
        ResolvedMedia result = resolver.resolveSource(entry, ignoreCache);
        applyResult(entry, result);
    }

    void applyAll(List entries) {
        List resolved = resolver.filterEntries(entries);
        // Results are paired with entries by index, so filterEntries must return at least as many
        // results as there are entries, in the same order; a shorter list makes resolved.get throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < entries.size(); ++i) {
            ResolvedMedia result = (ResolvedMedia)(resolved.get(i));
            DownloadableEntry entry = (DownloadableEntry)(entries.get(i));
            applyResult(entry, result);
        }
    }

    private void applyResult(DownloadableEntry entry, ResolvedMedia result){

        entry.setUrl(result.getUrl());
        String checksum = result.getMediaQuality();
        if (checksum != null) {
            entry.setChecksum(checksum);
        }
        int newQuality = result.getCodecIndex();
        // A codec index of -1 leaves the entry's current quality unchanged.
        if (newQuality != -1) {
            entry.setQuality(newQuality);
        }

        // Metadata fields are separated by '|'; fields 5 and 7 hold the length and the size.
        String[] buf = entry.getMetadata().split("\\|");
        // With fewer than 11 fields the metadata is left as is. String.split drops trailing empty
        // fields, so "a|b|c||||||||" yields only 3 parts here.
        if (buf.length < 11) {
            return;
        }
        buf[5] = Long.toString(result.getExpiryTimeMs());
        buf[7] = Long.toString(result.getStartTimeMs());
        entry.setMetadata(StringUtils2.join("|", buf));
    }
    DownloadApplier(UrlResolver resolver) {
        this.resolver = resolver;
    }
}
