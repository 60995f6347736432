/*
 * Receivers for the page callbacks that ScJavaScriptProxy forwards, one method each.
 */
package de.zenvotor.mobileSDK;

interface ScJavaScriptProxyListener {
	void onStart();

	void onPrefetchComplete();

	void onEnd();

	void onCapped();

	void onEvent(ScAdInfo adInfo);

	void onClickThru(String url, boolean clickThroughEnabled);
}
