package com.velnodex.admanagement;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.YoLog;

import java.util.HashMap;
import java.util.Map;

/**
 * An object holding the information supplied in a timed metadata tag of a stream.
 */
public final class TimedMetadata implements Comparable<TimedMetadata> {
    /**
     * An enumeration of the position of a metadata tag within a segment, mapped from its raw key
     * and holding the order used to decide whether tags are in sequence.
     */
    enum TypeWithinSegment {
        /** The last tag within a segment, key "E" */
        END("E", 2),
        /** A tag in the middle of a segment, key "M" */
        MID("M", 1),
        /** The first tag within a segment, key "S" */
        START("S", 0);

        /** the mapping of the original raw key to the enumeration value it represents. */
        private static final Map<String, TypeWithinSegment> KEY_MAP = new HashMap<String, TypeWithinSegment>();
        /** the key that this value represents */
        private final String mKey;
        /** the internal order value used to create a sequential ordering of this value */
        private final int mOrder;

        static {
            // This runs after every constant is built, so each mKey is already set. Keys must stay
            // distinct, since a repeated key would overwrite the earlier entry.
            for (TypeWithinSegment type: values()) {
                KEY_MAP.put(type.mKey, type);
            }
        }

        /**
         * Create a new instance of this enumeration
         *
         * @param key the logical raw key represented by this value
         * @param order the internal order value used to create a sequential ordering of this value
         */
        TypeWithinSegment(String key, int order) {
            mKey = key;
            mOrder = order;
        }

        /**
         * Get the instance of the enumeration for the given key
         *
         * @param key the raw key represented by the enumeration value
         * @return the enumeration or {@code null} if the key cannot be found
         */
        static TypeWithinSegment getForKey(String key) {
            return KEY_MAP.get(key);
        }

        /**
         * Get the key that this enumeration value represents
         *
         * @return the key in the value represented
         */
        String getKey() {
            return mKey;
        }

        /**
         * Get a boolean indicator as to whether this value is in logical sequence from the given value
         *
         * @param value the enumeration value to compare with
         * @return {@code true} if {@code this} is logically in sequence otherwise {@code false}
         */
        boolean isInSequence(TypeWithinSegment value) {
            // A null predecessor counts as in sequence. The order must rise strictly, so START
            // then MID, or START then END, passes. A repeat of the same type, or any step back,
            // fails.
            return value == null || mOrder > value.mOrder;
        }

        /**
         * Get a boolean indicator as to whether this value and the supplied enumeration value both represent MID types of a segment
         *
         * @param value the enumeration value to compare with
         * @return {@code true} if both values are a mid type otherwise {@code false}
         */
        boolean isEqualMidType(TypeWithinSegment value) {
            // True only when both values are MID; a null argument gives false. This lets repeated
            // MID tags be judged on their offset instead.
            return (value == null) ? false : mOrder == MID.mOrder && value.mOrder == MID.mOrder;
        }
    }

    /**
     * A leading marker character that is stripped from the raw metadata values
     */
    private static final char BASE64_MAGIC = (char)0x03;

    /**
     * The media identifier held in the metadata tag
     */
    private final String mMediaId;
    /**
     * The offset in milliseconds parsed from the metadata tag
     */
    private final long mOffset;
    /**
     * The playhead position in milliseconds at which this metadata was supplied
     */
    private final long mPlayhead;
    /**
     * The position of this tag within its segment
     */
    private final TypeWithinSegment mTypeWithinSegment;
    /**
     * The total number of segments of the media
     */
    private final int mSegmentCount;
    /**
     * The number of the segment represented by this tag
     */
    private final int mSegmentNumber;
    /**
     * The system time in milliseconds at which this object was created
     */
    private final long mTimestamp;

    /**
     * Create a new instance of this object for the given source information contained within the description/manifest
     *
     * @param mediaId the unique marker for a resource as defined in the description
     * @param segmentNumber the number of the segment represented by this tag
     * @param segmentCount the total number of segments this tag is associated with
     * @param typeWithinSegment the position of this tag within its segment
     * @param offset the offset in milliseconds parsed from the metadata tag
     * @param playhead the playhead position in milliseconds at which this metadata was supplied
     */
    private TimedMetadata(String mediaId, int segmentNumber, int segmentCount, TypeWithinSegment typeWithinSegment, long offset, long playhead) {
        // The stored id is marker-free, and equals, isDuplicate and isInSequence all compare this
        // stripped form.
        mMediaId = decodeString(mediaId);
        mOffset = offset;
        mSegmentCount = segmentCount;
        mSegmentNumber = segmentNumber;
        mPlayhead = playhead;
        mTimestamp = System.currentTimeMillis();
        mTypeWithinSegment = typeWithinSegment;
        // Logged last because toString reads every field.
        YoLog.d(16, Constant.getLogTag(), toString());
    }

    /**
     * Create a new instance of this object and perform validation of the raw data attributes
     *
     * @param mediaId the clear text non-interpreted media Id
     * @param segmentCount the raw sequence value holding the segment number and segment count separated by a colon
     * @param segmentNumber the raw key of the position of the tag within its segment
     * @param offset a string instance of the offset in seconds to be converted to milliseconds
     * @param playhead the playhead position in milliseconds at which this metadata was supplied
     * @return a valid {@link TimedMetadata} object or {@code null} if the supplied data was invalid
     */
    public static TimedMetadata createFromMetadata(@NonNull String mediaId, @NonNull String segmentCount, @NonNull String segmentNumber, @NonNull String offset, long playhead) {
        final String logTag = Constant.getLogTag();
        TypeWithinSegment typeWithinSegment = TypeWithinSegment.getForKey(decodeString(segmentNumber));
        if (typeWithinSegment == null) {
            YoLog.e(logTag, "Failed to interpret ytyp");
            return null;
        } else {
            // The sequence must have exactly two colon-separated parts, e.g. "3:5". String.split
            // drops trailing empty parts, so "3:" yields one part and is rejected, as is "3:5:7".
            String[] sequence = decodeString(segmentCount).split(":");
            if (sequence.length != 2) {
                YoLog.e(logTag, "Failed to interpret yseq");
                return null;

            } else {
                int segmentNumberInt = getIntegerFromString(sequence[0]);
                int segmentCountInt =  getIntegerFromString(sequence[1]);
                // Zero doubles as the parse-failure value, so a literal 0 is rejected along with
                // non-numeric parts. Negative numbers, and a number above the count, are accepted.
                if (segmentNumberInt == 0 || segmentCountInt == 0) {
                    YoLog.e(logTag, "Failed to interpret yseq");
                    return null;

                } else {
                    // The offset is seconds as text, so "12.345" becomes 12345 ms. An unparseable
                    // offset leaves 0 rather than rejecting the tag. Rounding is done on a float,
                    // so large offsets can lose millisecond precision.
                    long offsetInt = 0;
                    Float f = ConversionUtils.toFloat(decodeString(offset));
                    if (f != null) {
                        offsetInt = Math.round(f * 1000);
                    }
                    // This is checked after all string parsing. Zero is accepted; any negative
                    // playhead rejects the whole tag.
                    if (playhead < 0) {
                        YoLog.w(logTag, "Invalid playhead provided:" + playhead);
                        return null;

                    } else {
                        // The media id is passed raw; the constructor strips the marker.
                        return new TimedMetadata(mediaId, segmentNumberInt, segmentCountInt, typeWithinSegment, offsetInt, playhead);

                    }
                }
            }
        }
    }

    /**
     * Strip the {@link TimedMetadata#BASE64_MAGIC marker character} from the start of the supplied
     * string if present, otherwise return the supplied string.
     *
     * @param value the string value to be decoded
     * @return the decoded string or the supplied string value if there is no {@link TimedMetadata#BASE64_MAGIC} marker
     */
    private static String decodeString(String value)  {
        // Only one leading marker is removed. Null and empty strings are returned unchanged.
        if (value != null && value.length() > 0 && value.charAt(0) == BASE64_MAGIC) {
            return value.substring(1);
        }
        return value;
    }

    /**
     * Safely extract an integer value from the supplied string
     *
     * @param value the string value
     * @return the parsed integer in the string value or 0 if the data was not integer
     */
    private static int getIntegerFromString(String value) {
        try {
            // Non-numeric, empty, null, whitespace-padded or out-of-int-range text all throw here
            // and map to 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public boolean equals(Object obj) {
        // Every field except the creation timestamp takes part. Two objects built at different
        // times from identical input are therefore equal.
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (TimedMetadata.class != obj.getClass()) {
            return false;
        } else {
            TimedMetadata other = ((TimedMetadata) obj);
            if (mMediaId == null) {
                if (other.mMediaId != null) {
                    return false;
                }
            } else {
                if (!mMediaId.equals(other.mMediaId)) {
                    return false;
                }
            }
            if (mOffset != other.mOffset) {
                return false;
            } else if (mSegmentCount != other.mSegmentCount) {
                return false;
            } else if (mSegmentNumber != other.mSegmentNumber) {
                return false;
            } else if (mPlayhead != other.mPlayhead) {
                return false;
            } else if (mTypeWithinSegment != other.mTypeWithinSegment) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Get the asset reference ID
     *
     * @return the asset reference ID
     */
    @NonNull
    public String getMediaId() {
        return mMediaId;
    }

    /**
     * Get the offset in milliseconds parsed from the metadata tag.
     *
     * @return the offset in milliseconds parsed from the metadata tag
     */
    public long getOffset() {
        return mOffset;
    }

    /**
     * Get the playhead position in milliseconds at which this metadata was supplied.
     *
     * @return the playhead position in milliseconds at which this metadata was supplied
     */
    public long getPlayhead() {
        return mPlayhead;
    }

    /**
     * Get the total number of segments of the media
     *
     * @return the total number of segments of the media
     */
    public int getSegmentCount() {
        return mSegmentCount;
    }

    /**
     * Get the number of the segment represented by this tag
     *
     * @return the number of the segment represented by this tag
     */
    public int getSegmentNumber() {
        return mSegmentNumber;
    }

    /**
     * Get the system time in milliseconds at which this object was created.
     *
     * @return the system time in milliseconds at which this object was created
     */
    long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Get the {@link TypeWithinSegment type} of this tag as its raw key
     *
     * @return the {@link TypeWithinSegment type} of this tag as its raw key
     */
    public String getType() {
        // Returns the raw key "S", "M" or "E", not the enum name.
        return mTypeWithinSegment.getKey();
    }

    TypeWithinSegment getTypeWithinSegment() {
        return mTypeWithinSegment;
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals and leaves out the timestamp, so equal objects keep
        // equal hash codes. Each long field is folded to an int by XOR of its high and low halves.
        int result = 39122 + ((mMediaId == null) ? 0 : mMediaId.hashCode());
        result = ((result * 31 + (int) (mOffset ^ (mOffset >>> 32))) * 961 + mSegmentCount) * 31 + mSegmentNumber;
        result = (result * 31 + (int) (mPlayhead ^ (mPlayhead >>> 32))) * 31
                + ((mTypeWithinSegment == null) ? 0 : mTypeWithinSegment.hashCode());
        return result;
    }

    /**
     * Get a boolean indicator as to whether the supplied object represents the same data as this object
     *
     * @param metadata the object to compare with
     * @return {@code true} if the supplied object has the same data otherwise {@code false}
     */
    public boolean isDuplicate(final TimedMetadata metadata) {
        if (metadata == null) {
            return false;
        } else {
            // Unlike equals, playhead is not compared. The same tag reported again at another
            // playhead therefore counts as a duplicate.
            return mMediaId.equals(metadata.mMediaId) && mSegmentNumber == metadata.mSegmentNumber
                    && mSegmentCount == metadata.mSegmentCount && mTypeWithinSegment == metadata.mTypeWithinSegment
                    && mOffset == metadata.mOffset;
        }
    }

    /**
     * Get a boolean indicator as to whether this metadata is the first tag in its segment
     *
     * @return {@code true} if this metadata is the first tag in its segment
     */
    boolean isFirstInSegment() {
        return mTypeWithinSegment == TypeWithinSegment.START;
    }

    /**
     * Get a boolean indicator as to whether this object indicate the first segment of a media resource in sequence
     *
     * @return {@code true} if this object is the first segment of a media resource in sequence
     */
    boolean isFirstInSequence() {
        return isFirstInSegment() && isFirstSegment();
    }

    /**
     * Get a boolean indicator as to whether this metadata represents a first segment of a media resource package
     *
     * @return {@code true} if this metadata represents a first segment of a media resource package otherwise {@code false}
     */
    boolean isFirstSegment() {
        // Segment numbers start at 1; "1:4" is the first of four.
        return mSegmentNumber == 1;
    }

    /**
     * Get a boolean indicator as to whether this object is logically in sequence from the supplied object
     *
     * @param value the object to compare with
     * @return {@code true} if this object is logically in sequence from the supplied object otherwise {@code false}
     */
    boolean isInSequence(final TimedMetadata value) {
        if (value == null) {
            return true;
        } else if (!mMediaId.equals(value.mMediaId)) {
            // When the media id changes, the tag is in sequence only if it opens segment 1 with a
            // START type.
            return isFirstInSequence();
        } else {
            // For the same media, a higher segment number is always in sequence and a lower one
            // never is, whatever the type. Within one segment the type order must rise, or two MID
            // tags must have a rising offset. A MID at 4000 after a MID at 2000 passes; an equal
            // offset does not.
            int result = mSegmentNumber - value.mSegmentNumber;
            if (result == 0) {
                return mTypeWithinSegment.isInSequence(value.mTypeWithinSegment)
                        || (mTypeWithinSegment.isEqualMidType(value.mTypeWithinSegment) && mOffset > value.mOffset);
            } else {
                return result > 0;
            }
        }
    }

    /**
     * Get a boolean indicator as to whether this object is the last tag in its segment
     *
     * @return {@code true} if this object is the last tag in its segment
     */
    boolean isLastInSegment() {
        return mTypeWithinSegment == TypeWithinSegment.END;
    }

    /**
     * Get a boolean indicator as to whether this object indicate the last segment of a media resource in sequence
     *
     * @return {@code true} if this object indicate the last segment of a media resource in sequence
     */
    boolean isLastInSequence() {
        return isLastInSegment() && isLastSegment();
    }

    /**
     * Get a boolean indicator as to whether this object indicate the last segment in a collection of segments of a media resource
     *
     * @return {@code true} if this object indicate the last segment in a collection of segments of a media resource
     */
    boolean isLastSegment() {
        // True when the number reaches the count, e.g. "4:4". A number above the count, which
        // parsing allows, is not treated as last.
        return mSegmentNumber == mSegmentCount;
    }

    @Override
    @NonNull
    public String toString() {
        return "Metadata [ @" + mPlayhead + " / " + mMediaId + " / " + mSegmentNumber + ":" + mSegmentCount + " / " + mTypeWithinSegment + ":" + mOffset + " ]";
    }

    @Override
    public int compareTo(TimedMetadata other) {
        // Orders by playhead alone, so tags at the same playhead compare as 0 even when equals is
        // false. The longs are widened to double, which is exact up to 2^53.
        return Double.compare(this.mPlayhead, other.mPlayhead);
    }
}
