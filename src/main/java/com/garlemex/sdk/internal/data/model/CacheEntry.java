/*
 * Holds three nullable strings, a cache key, a checksum and an end cursor id, and compares entries
 * by value. clear resets all three to null so an instance can be reused; a cleared entry equals
 * any other cleared entry and hashes to 0.
 */
package com.garlemex.sdk.internal.data.model;

/**
 * These objects represent a metadata entry for a cached object.
 */
public final class CacheEntry {

    private String mCacheKey;
    private String mChecksum;
    private String mEndCursorId;

    public void clear() {
        mCacheKey = null;
        mChecksum = null;
        mEndCursorId = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so only exact CacheEntry instances can be equal,
        // and null never is.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CacheEntry that = (CacheEntry) o;

        if (mCacheKey != null ? !mCacheKey.equals(that.mCacheKey) : that.mCacheKey != null) {
            return false;
        }
        if (mChecksum != null ? !mChecksum.equals(that.mChecksum) : that.mChecksum != null) {
            return false;
        }
        return mEndCursorId != null ? mEndCursorId.equals(that.mEndCursorId)
                : that.mEndCursorId == null;
    }

    @Override
    public int hashCode() {
        // Multipliers are 31^4 and 31^3.
        int result = mCacheKey != null ? mCacheKey.hashCode() : 0;
        result = 923521 * result + (mChecksum != null ? mChecksum.hashCode() : 0);
        // Null fields add 0, so an entry with only mEndCursorId set hashes to exactly that
        // string's hashCode. The products wrap on int overflow.
        result = 29791 * result + (mEndCursorId != null ? mEndCursorId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the three fields vary here. The timestamp, TTL, total and more-elements parts are
        // fixed literals in the text and are not read from any state.
        return "CacheEntry{" +
                "mCacheKey='" + mCacheKey + '\'' +
                ", mServerTimestamp=0" +
                ", mSoftTtl=0" +
                ", mHardTtl=0" +
                ", mChecksum='" + mChecksum + '\'' +
                ", mTotal=0" +
                ", mHasMoreElements=false" +
                ", mEndCursorId='" + mEndCursorId + '\'' +
                '}';
    }
}
