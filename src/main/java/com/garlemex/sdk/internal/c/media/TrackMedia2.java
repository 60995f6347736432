/*
 * Holds one track media record on top of MediaInfoBase and provides static helpers that pack many
 * download attributes into one pipe-delimited string and read single fields back out. encode
 * writes exactly eleven segments in a fixed order. Every reader except getPrefix splits the whole
 * string again and returns null for fewer than eleven parts, so writer and readers must keep the
 * same segment order.
 */
package com.garlemex.sdk.internal.c.media;

import com.garlemex.sdk.internal.cache2.MediaInfoBase;
import com.garlemex.sdk.internal.core.media.ResolvedMedia;
import com.garlemex.sdk.internal.core.util.StringUtils2;

import java.util.Date;
import java.util.List;

/**
 * POJO corresponding to a track media file.
 *
 */
public final class TrackMedia2 extends MediaInfoBase {

	private String mediaId2;

	/**
	 * SEPARATOR is a regular expression for String.split, so the pipe is escaped; SEPARATOR_SAFE
	 * is the literal pipe that encode writes.
	 */
	private static final String SEPARATOR = "\\|";
	private static final String SEPARATOR_SAFE = "|";
	private static final String ARRAY_SEPARATOR_SAFE = ";";

	public TrackMedia2(String mediaId, String type, String quality,
			int downloadStatus, String userId, String version,
			String url2, String progress2) {
		// A null version becomes 0; any other value must parse as an int, or Integer.valueOf
		// throws NumberFormatException.
		super(mediaId, type, quality, downloadStatus, userId,
				version == null ? 0 : Integer.valueOf(version), url2);
		// The progress2 argument is kept in mediaId2, and getChecksum returns it.
		this.mediaId2 = progress2;

	}

	/***
	 * Encodes the given values into a single ID separated by '|', which the static getters of this class read back.
	 * The ID is only decoded when it has at least 11 segments.
	 */
	public static String encode(String prefix, String trackId, String quality,
			List<Integer> progress2, String ACCESS_GROUP_VALUE, Date timestamp,
			ResolvedMedia media, String versionBehavior, boolean syncStatus, String version) {
		StringBuilder uniqueId = new StringBuilder(100);

		uniqueId.append(StringUtils2.orDefault(prefix, ""));
		uniqueId.append(SEPARATOR_SAFE);

		uniqueId.append(trackId).append(SEPARATOR_SAFE);
		uniqueId.append(quality).append(SEPARATOR_SAFE);
		// Each progress value is followed by ';', so [10, 20] becomes "10;20;" and an empty list
		// leaves segment 3 empty.
		for (Integer integer : progress2) {
			uniqueId.append(integer).append(ARRAY_SEPARATOR_SAFE);
		}
		// After the progress list come segment 4 access group, 5 timestamp in ms, 6 expiry, 7
		// start time, 8 version behavior, 9 sync status and 10 version; timestamp and media must
		// be non-null, and null strings are appended as the text "null".
		uniqueId.append(SEPARATOR_SAFE)
				.append(ACCESS_GROUP_VALUE).append(SEPARATOR_SAFE)
				.append(timestamp.getTime()).append(SEPARATOR_SAFE)
				.append(media.getExpiryTimeMs()).append(SEPARATOR_SAFE)
				.append(media.getStartTimeMs()).append(SEPARATOR_SAFE)
				.append(versionBehavior).append(SEPARATOR_SAFE)
				.append(syncStatus).append(SEPARATOR_SAFE)
				.append(version);

		return uniqueId.toString();
	}

	public static String getPrefix(String uniqueId) {
		int firstPipe = uniqueId.indexOf('|');
		// Reads only up to the first pipe, so it needs no segment count and returns null when the
		// string holds no pipe.
		return firstPipe < 0 ? null : uniqueId.substring(0, firstPipe);
	}

	public static String getSegment1(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		// String.split drops trailing empty strings, so an ID whose last segments are empty yields
		// fewer than eleven parts and is rejected here.
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[1];
	}

	public static String getSegment2(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[2];
	}

	public static int[] getIdList(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		// The trailing ';' adds no element, so "10;20;" parses to {10, 20}; a non-numeric entry
		// becomes -1, and an empty segment splits into one empty string and so returns {-1}.
		String[] pArray = uniqueIdChunked[3].split(ARRAY_SEPARATOR_SAFE);
		int[] copiedProgress = new int[pArray.length];
		for (int i = 0; i < pArray.length; i++) {
			try {
				copiedProgress[i] = Integer.parseInt(pArray[i]);
			} catch (NumberFormatException e) {
				copiedProgress[i] = -1;
			}
		}
		return copiedProgress;
	}

	public static String getSegment4(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[4];
	}

	public static String getSegment5(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[5];
	}

	public static String getSegment7(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		// Index 6 holds the expiry time that encode wrote.
		return uniqueIdChunked[6];
	}

	public static String getSegment8(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[7];
	}

	public static String getSegment9(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[8];
	}

	public static String getSegment10(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[9];
	}

	public static String getSegment11(String uniqueId) {
		String[] uniqueIdChunked = uniqueId.split(SEPARATOR);
		if(uniqueIdChunked.length < 11) {
			return null;
		}
		return uniqueIdChunked[10];
	}

	@Override
    public final String getUrl() {
		return url;
	}

	@Override
    public final String getChecksum() {
		return mediaId2;
	}

	@Override
    public final String toString() {
		return "TrackMedia:  " + super.toString() + " : mediaId = " + mediaId2;
	}
}
