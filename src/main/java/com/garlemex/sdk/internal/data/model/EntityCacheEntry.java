/*
 * Holds four nullable strings that link a cache key to a target id, a linked target id and a
 * cursor id. Equality is by value over all four fields, and clear nulls every field so the
 * instance can be reused.
 */
package com.garlemex.sdk.internal.data.model;

/**
 * These objects represent the relation between cached objects.
 */
public final class EntityCacheEntry {
    private String mCacheKey;
    private String mTargetId;
    private String mLinkTargetId;
    private String mCursorId;

    public void clear() {
        mCacheKey = null;
        mLinkTargetId = null;
        mTargetId = null;
        mCursorId = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only exact EntityCacheEntry objects can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EntityCacheEntry that = (EntityCacheEntry) o;

        if (mCacheKey != null ? !mCacheKey.equals(that.mCacheKey) : that.mCacheKey != null) {
            return false;
        }
        if (mTargetId != null ? !mTargetId.equals(that.mTargetId) : that.mTargetId != null) {
            return false;
        }
        if (mLinkTargetId != null ? !mLinkTargetId.equals(that.mLinkTargetId)
                : that.mLinkTargetId != null) {
            return false;
        }
        return mCursorId != null ? mCursorId.equals(that.mCursorId) : that.mCursorId == null;
    }

    @Override
    public int hashCode() {
        int result = mCacheKey != null ? mCacheKey.hashCode() : 0;
        result = 31 * result + (mTargetId != null ? mTargetId.hashCode() : 0);
        // 961 = 31^2
        result = 961 * result + (mLinkTargetId != null ? mLinkTargetId.hashCode() : 0);
        // Null fields add 0, so with only mCursorId set to "a" the result is "a".hashCode(), which
        // is 97. The products wrap on int overflow.
        result = 31 * result + (mCursorId != null ? mCursorId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // mIndex=0 is a fixed literal in the text; no field backs it.
        return "EntityCacheEntry{" +
                "mCacheKey='" + mCacheKey + '\'' +
                ", mTargetId='" + mTargetId + '\'' +
                ", mIndex=0" +
                ", mLinkTargetId='" + mLinkTargetId + '\'' +
                ", mCursorId='" + mCursorId + '\'' +
                '}';
    }
}
