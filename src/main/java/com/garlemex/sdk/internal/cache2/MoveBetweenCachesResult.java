/*
 * Carries the outcome of moving entries from a source cache to a destination cache as a value
 * object, exposing it through the SyncPlan getters. The source is the first store and the
 * destination the second. Moved entries are the cached entries and unmoved medias the missing
 * tracks. The constructor rejects nulls, so equals, hashCode and toString can dereference every
 * field.
 */
package com.garlemex.sdk.internal.cache2;

import java.util.List;

final class MoveBetweenCachesResult extends SyncPlanner.SyncPlan {

    private final DiskCache2 source;

    private final DiskCache2 dest;

    private final List movedEntries;

    private final List unmovedMedias;

    @Override
    public final DiskCache2 getSecondStore() {
        return dest;
    }

    @Override
    public final List getCachedEntries() {
        return movedEntries;
    }

    @Override
    public final List getMissingTracks() {
        return unmovedMedias;
    }

    /**
     * Each argument is checked just before it is assigned, and a NullPointerException names the
     * first null field.
     */
    MoveBetweenCachesResult(DiskCache2 source, DiskCache2 dest, List movedEntries, List unmovedMedias) {
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (dest == null) {
            throw new NullPointerException("Null dest");
        }
        this.dest = dest;
        if (movedEntries == null) {
            throw new NullPointerException("Null movedEntries");
        }
        this.movedEntries = movedEntries;
        if (unmovedMedias == null) {
            throw new NullPointerException("Null unmovedMedias");
        }
        this.unmovedMedias = unmovedMedias;
    }

    @Override
    public final DiskCache2 getFirstStore() {
        return source;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SyncPlan through its getters, not only this class, so another plan with
        // equal stores and lists compares equal.
        if (o instanceof SyncPlanner.SyncPlan) {
            SyncPlanner.SyncPlan that = (SyncPlanner.SyncPlan) o;
            return (this.source.equals(that.getFirstStore()))
                    && (this.dest.equals(that.getSecondStore()))
                    && (this.movedEntries.equals(that.getCachedEntries()))
                    && (this.unmovedMedias.equals(that.getMissingTracks()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003, then XORs each field's hash in a fixed order; for example, after
        // the first step h is 1000003 ^ source.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= source.hashCode();
        h *= 1000003;
        h ^= dest.hashCode();
        h *= 1000003;
        h ^= movedEntries.hashCode();
        h *= 1000003;
        h ^= unmovedMedias.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "MoveBetweenCachesResult{"
                + "source=" + source + ", "
                + "dest=" + dest + ", "
                + "movedEntries=" + movedEntries + ", "
                + "unmovedMedias=" + unmovedMedias
                + "}";
    }
}
