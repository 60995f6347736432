package com.velnodex.admanagement;

import androidx.annotation.NonNull;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An object holding the information of Url(s) to invoke
 * on receipt of the correlated event.
 */
public final class TrackingReport {
	/**
	 * A string holding the VAST event to be triggered
	 */
	private final String mTrackingEvent;
	/**
	 * A list of Urls to be invoked on receipt of the correlated event
	 */
	private final List<String> mTrackingUrls;
    /**
     * A string holding the ad break identifier that this tracking report is associated with or an empty string if none
     */
    private final String mAdbreakIdentifier;
    /**
     * A string holding the media identifier that this tracking report is associated with
     */
    private final String mMediaIdentifier;


	/**
	 * Create a copy of the supplied tracking report object
	 * @param  other the other object to copy
	 */
	TrackingReport(@NonNull TrackingReport other) {
		mTrackingEvent = other.mTrackingEvent;
		// The list is copied, so adding or clearing URLs on either report leaves the other
		// unchanged.
		mTrackingUrls = new ArrayList<>(other.mTrackingUrls);
        // The source identifiers are already non-null, since every constructor replaces null with
        // an empty string.
        mAdbreakIdentifier = other.getAdbreakIdentifier();
		mMediaIdentifier = other.getMediaIdentifier();
	}


	/**
	 * Get the category of the event: 1 for an ad break event, 2 for a timeline event, otherwise 0
	 * @param   eventName the name of the event.
	 * @return  the corresponding category
	 * @see Constant#mAdBreakEvents
	 * @see Constant#mTimelineEvents
	 */
	static int categoryForEvent(String eventName) {
		// The ad break check runs first, so an event found in both lists is reported as 1.
		if (isValidAdBreakEvent(eventName)) {
			return 1;
		} else if (isValidTimelineEvent(eventName)) {
			return 2;
		} else {
			return 0;
		}
	}


	/**
	 * Get a boolean indicator as to whether this event is an ad break one.
	 * @param   event the event name to check
	 * @return  {@code true} if it is an ad break event otherwise {@code false}
	 */
	static boolean isValidAdBreakEvent(String event) {
		// Membership uses equals, so the match is exact and case-sensitive. The array is wrapped
		// afresh on every call.
		return (Arrays.asList(Constant.mAdBreakEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is a for a companion binary.
	 * @param   event the event name to check
	 * @return  {@code true} if it is a companion event otherwise {@code false}
	 */
	static boolean isValidCompanionEvent(String event) {
		return (Arrays.asList(Constant.mCompanionEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is an interaction one.
	 * @param   event the event name to check
	 * @return  {@code true} if it is an interactive event otherwise {@code false}
	 */
	static boolean isValidInteractiveEvent(String event) {
		return (Arrays.asList(Constant.mInteractiveEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is for a linear resource.
	 * @param   event the event name to check
	 * @return  {@code true} if it is a linear event otherwise {@code false}
	 */
	static boolean isValidLinearEvent(String event) {
		return (Arrays.asList(Constant.mLinearEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is for a non-linear resource.
	 * @param   event the event name to check
	 * @return  {@code true} if it is a non-linear event otherwise {@code false}
	 */
	static boolean isValidNonLinearEvent(String event) {
		return (Arrays.asList(Constant.mNonLinearEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is a player operation one.
	 * @param   event the event name to check
	 * @return  {@code true} if it is a player operation event otherwise {@code false}
	 */
	static boolean isValidPlayerOperationEvent(String event) {
		return (Arrays.asList(Constant.mPlayerOperationEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is a timeline one.
	 * @param   event the event name to check
	 * @return  {@code true} if it is an timeline event otherwise {@code false}
	 */
	static boolean isValidTimelineEvent(String event) {
		return (Arrays.asList(Constant.mTimelineEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is a verification one.
	 * @param   event the event name to check
	 * @return  {@code true} if it is a verification event otherwise {@code false}
	 */
	static boolean isValidVerificationEvent(String event) {
		return (Arrays.asList(Constant.mVerificationEvents).contains(event)) ? true : false;
	}


	/**
	 * Get a boolean indicator as to whether this event is a visible one.
	 * @param   event the event name to check
	 * @return  {@code true} if it is a visible event otherwise {@code false}
	 */
	static boolean isValidVisibleEvent(String event) {
		return (Arrays.asList(Constant.mVisibleEvents).contains(event)) ? true : false;
	}


	/**
	 * Add a Url to the list of tracking Urls to be invoked on receipt of the correlated event.
	 * @param   trackingUrl the tracking url to add to the report
	 */
	void addTrackingUrl(@NonNull String trackingUrl) {
		// There is no duplicate check, so the same URL added twice appears twice in the list.
		mTrackingUrls.add(trackingUrl);
	}


	/**
	 * Get the ad break associated with this event
	 * @return  the ad break identifier
	 */
	public String getAdbreakIdentifier() {
		return mAdbreakIdentifier;
	}


	/**
	 * Get the type of this event
	 * @return  the type of this event
	 */
	@NonNull
	String getEventType() {
		return mTrackingEvent;
	}


	/**
	 * Get the media identifier if applicable
	 * @return  the media identifier
	 */
	public String getMediaIdentifier() {
		return mMediaIdentifier;
	}


	/**
	 * Get the list of tracking Urls to be invoked on receipt of the correlated event.
	 * @return  an unmodifiable list of tracking Urls to be invoked on receipt of the correlated event.
	 */
	@NonNull
	List<String> getTrackingUrls() {
		// This is a read-only view, not a copy. Callers cannot change the list, but URLs added or
		// cleared later show through it.
		return Collections.unmodifiableList(mTrackingUrls);
	}


	/**
	 * Clear the list of tracking Urls to be invoked on receipt of the correlated event.
	 */
	void removeTrackingUrls() {
		// Only the URLs are cleared. The event and identifiers stay, so toString then prints just
		// the event line.
		mTrackingUrls.clear();
	}


	@Override
	@NonNull
	public String toString() {
		final String newLine = "\n";
		StringBuilder buffer = new StringBuilder();
		buffer.append("Event:").append(mTrackingEvent);
		// Prints one indented line per URL, in the order the URLs were added.
		for (String url: mTrackingUrls) {
			buffer.append(newLine).append(" - Url:").append(url);
		}
		return buffer.toString();
	}


	/**
	 * Constructor.
	 *
	 * @param   event the event to be associated with these urls
	 * @param   trackingUrl the single url to be invoked for this event
	 * @param   adbreakIdentifier ad break identifier with which this event is to be associated or {@code null} if not applicable
	 * @param   mediaIdentifier the media identifier that this object is associated with
	 */
	TrackingReport(@NonNull String event, @NonNull String trackingUrl, String adbreakIdentifier, String mediaIdentifier) {
		mTrackingEvent = event;
		mTrackingUrls = new ArrayList<>();
		mTrackingUrls.add(trackingUrl);
		// Null identifiers become empty strings, so the getters never return null.
		mAdbreakIdentifier = (adbreakIdentifier != null) ? adbreakIdentifier : "";
		mMediaIdentifier = (mediaIdentifier != null) ? mediaIdentifier : "";
	}


	/**
	 * Constructor.
	 *
	 * @param   event the event to be associated with these urls
	 * @param   trackingUrl the single urls to be invoked for this event
	 */
	TrackingReport(@NonNull String event, @NonNull String trackingUrl) {
        // This has the same effect as passing null for both identifiers: each ends up as an empty
        // string.
        this(event, trackingUrl, "", "");
	}


	/**
	 * Constructor.
	 *
	 * @param   event the event to be associated with these urls
	 * @param   trackingUrls the list of urls to be invoked for this event
	 * @param   adbreakIdentifier ad break identifier with which this event is to be associated or {@code null} if not applicable
	 * @param   mediaIdentifier the media identifier that this object is associated with
	 */
	TrackingReport(@NonNull String event, @NonNull List<String> trackingUrls, String adbreakIdentifier, String mediaIdentifier) {
		mTrackingEvent = event;
		// The list is copied, so later changes to the caller's list do not reach this report.
		mTrackingUrls = new ArrayList<>(trackingUrls);
		mAdbreakIdentifier = (adbreakIdentifier != null) ? adbreakIdentifier : "";
		mMediaIdentifier = (mediaIdentifier != null) ? mediaIdentifier : "";
	}


	/**
	 * Constructor.
	 *
	 * @param   event the event to be associated with these urls
	 * @param   trackingUrls the list of urls to be invoked for this event
	 */
	TrackingReport(@NonNull String event, @NonNull List<String> trackingUrls) {
		this(event, trackingUrls, "", "");
	}
}
