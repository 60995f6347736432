package de.zenvotor.mobileSDK;

public interface ScListener {
	/**
	 * @param adView ScAdView which triggered the callback.
	 */
	void onStartCallback(ScAdView adView);

	/**
	 * Ad video prefetch is completed.
	 *
	 * @param adView ScAdView which triggered the callback.
	 */
	@Deprecated
	void onPrefetchComplete(ScAdView adView);

	/**
	 * @param adView ScAdView which triggered the callback.
	 */
	void onEndCallback(ScAdView adView);

	/**
	 * @param adView ScAdView which triggered the callback.
	 */
	void onCappedCallback(ScAdView adView);

	/**
	 * @param adView ScAdView which triggered the callback.
	 * @param adInfo meta data for ad.
	 */
	void onEventCallback(ScAdView adView, ScAdInfo adInfo);

	/**
	 * @param adView               ScAdView which triggered the callback.
	 * @param url                  url to be opened as a browser window
	 * @return true when click is taken over by application.
	 */
	boolean onClickThru(ScAdView adView, String url);
}
