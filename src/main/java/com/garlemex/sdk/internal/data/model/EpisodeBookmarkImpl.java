/*
 * Immutable bookmark record for one episode: a required episode id plus optional offset and
 * bookmark time strings and a heard flag, with value-based equals and hashCode that work across
 * any EpisodeBookmark.
 */
package com.garlemex.sdk.internal.data.model;

final class EpisodeBookmarkImpl extends EpisodeBookmark {

    private final String episodeId;
    private final String offset;
    private final String bookmarkTime;
    private final boolean heard;

    @Override
    public final String getEpisodeId() {
        return episodeId;
    }

    @Override
    public final String getOffset() {
        return offset;
    }

    @Override
    public final String getBookmarkTime() {
        return bookmarkTime;
    }

    @Override
    public final boolean isHeard() {
        return heard;
    }

    /**
     * Rejects a null episode id with NullPointerException before any field is set; offset and
     * bookmarkTime may be null.
     */
    EpisodeBookmarkImpl(String episodeId, String offset, String bookmarkTime, boolean heard) {
        if (episodeId == null) {
            throw new NullPointerException("Null id");
        }
        this.episodeId = episodeId;
        this.offset = offset;
        this.bookmarkTime = bookmarkTime;
        this.heard = heard;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EpisodeBookmark, not just this class, and compares through its getters, so
        // another implementation holding the same four values is equal.
        if (o instanceof EpisodeBookmark) {
            EpisodeBookmark other = (EpisodeBookmark) o;
            if (episodeId.equals(other.getEpisodeId())) {
                if (offset == null ? other.getOffset() == null : offset.equals(other.getOffset())) {
                    if ((bookmarkTime == null ? other.getBookmarkTime() == null : bookmarkTime.equals(other.getBookmarkTime()))
                            && heard == other.isHeard()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next hash and multiplies by the prime 1000003, with null as 0;
        // heard adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
        int result = (episodeId.hashCode() ^ 1000003) * 1000003;
        result = (result ^ (offset == null ? 0 : offset.hashCode())) * 1000003;
        return (result ^ (bookmarkTime != null ? bookmarkTime.hashCode() : 0)) * 1000003 ^ (heard ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "EpisodeBookmark{id=" + episodeId + ", offset=" + offset + ", bookmarkTime=" + bookmarkTime + ", heard=" + heard + "}";
    }
}
