package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;

import java.util.Collections;
import java.util.List;

/**
 * Class containing the various click urls for the current video.
 *
 */
final class VideoClicks {
	/**
	 * The url to be launched when the user clicks the video. Empty if it does not exist.
	 */
	private final String mClickThroughUrl;
	/**
	 * The list of urls to be pinged if the user clicks the video.
	 */
	private final List<String> mClickTrackingUrls;
	/**
	 * The list of custom clicks for the video.
	 */
	private final List<String> mCustomClicks;


	/**
	 * Constructor.
	 *
	 * @param   clickThroughUrl the media click through url to be launched if this video is clicked.
	 * @param   clickTrackingUrls the list of tracking urls to be invoked if this video is clicked
	 * @param   customClicks the list of custom click through urls
	 */
	VideoClicks(String clickThroughUrl, List<String> clickTrackingUrls, List<String> customClicks) {
		// Null and empty input both become "", so the getter never returns null.
		mClickThroughUrl = (TextUtils.isEmpty(clickThroughUrl) == false) ? clickThroughUrl : "";
        // A null list becomes the shared empty list. Otherwise this is a read-only view of the
        // caller's list, so the caller's later changes still show through.
        mClickTrackingUrls = (clickTrackingUrls == null) ? Collections.<String>emptyList() : Collections.unmodifiableList(clickTrackingUrls);
        mCustomClicks = (customClicks == null) ? Collections.<String>emptyList() : Collections.unmodifiableList(customClicks);
	}


    /**
     * Get the media click through url to be launched if this video is clicked.
     * @return the media click through url to be launched if this video is clicked or an empty string if one is not available
     */
    @NonNull
	String getClickThroughUrl() {
		return mClickThroughUrl;
	}


    /**
     * Get the list of tracking urls to be invoked if this video is clicked.
     * @return the list of tracking urls to be invoked if this video is clicked or an empty list if not available
     */
    @NonNull
	List<String> getClickTrackingUrls() {
		return mClickTrackingUrls;
	}


    /**
     * Get the list of custom click through urls.
     * @return the list of custom click through urls or an empty list if none are available
     */
    @NonNull
	List<String> getCustomClicks() {
		return mCustomClicks;
	}


	/**
	 * Create an empty object of the instance.
	 */
	VideoClicks() {
        mClickThroughUrl = "";
        // The raw empty list is immutable and holds nothing, so this unchecked cast cannot yield
        // an element of the wrong type.
        mClickTrackingUrls = (List<String>)Collections.EMPTY_LIST;
        mCustomClicks = (List<String>)Collections.EMPTY_LIST;
	}

	@Override
	@NonNull
	public String toString() {
		final String newLine = "\n";
		StringBuilder buffer = new StringBuilder();
        // Every line starts with a newline, so any output begins with "\n". With no URLs at all,
        // the result is an empty string.
        if (TextUtils.isEmpty(mClickThroughUrl) == false) {
            buffer.append(newLine).append("* Click-through Url: ").append(mClickThroughUrl);
        }
		if (mClickTrackingUrls.isEmpty() == false) {
			for (String url: mClickTrackingUrls) {
				buffer.append(newLine).append("* Click tracking Url: ").append(url);
			}
		}
		if (mCustomClicks.isEmpty() == false) {
			for (String url: mCustomClicks) {
				buffer.append(newLine).append("* Custom click Url: ").append(url);
			}
		}
		return buffer.toString();
	}
}
