/*
 * Bridge object whose @JavascriptInterface methods the page's JavaScript calls. Each lifecycle
 * callback is passed on to every registered ScJavaScriptProxyListener in registration order, and
 * two methods answer queries about the device and the app.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import org.json.JSONException;

class ScJavaScriptProxy {

	private static String logTag = "ScJavaScriptProxy";

	private final ArrayList<ScJavaScriptProxyListener> listeners = new ArrayList<>();

	private Context context;

	ScJavaScriptProxy(Context context) {
		this.context = context;
	}

	void addListener(ScJavaScriptProxyListener listener) {
		// Adding the same listener twice is ignored, so it receives each callback once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@JavascriptInterface
	public boolean isWifiOn() {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Reports whether Wi-Fi is switched on, not whether a Wi-Fi network is connected; a
		// missing service counts as off.
		return wifiManager != null && wifiManager.isWifiEnabled();
	}

	@JavascriptInterface
	public String getPackageName() {
		return context.getPackageName();
	}

	@JavascriptInterface
	public void onStartCallback() {
		for (ScJavaScriptProxyListener listener : listeners) {
			listener.onStart();
		}
	}

	@JavascriptInterface
	public void onEndCallback() {
		for (ScJavaScriptProxyListener listener : listeners) {
			listener.onEnd();
		}
	}

	@JavascriptInterface
	public void onCappedCallback() {
		for (ScJavaScriptProxyListener listener : listeners) {
			listener.onCapped();
		}
	}

	@JavascriptInterface
	public void onPrefetchCompleteCallback() {
		for (ScJavaScriptProxyListener listener : listeners) {
			listener.onPrefetchComplete();
		}
	}

	@JavascriptInterface
	public void onEventCallback(String eventData) {
		// Event data is JSON text; if ScAdInfo cannot parse it, no listener is called and only a
		// warning is logged.
		try {
			ScAdInfo adInfo = new ScAdInfo(eventData);
			for (ScJavaScriptProxyListener listener : listeners) {
				listener.onEvent(adInfo);
			}
		} catch (JSONException e) {
			// parse must be correct, if not skip the event
			Log.w(logTag, "could not create ScAdInfo from \"" + eventData + "\" because of " + e);
		}
	}

	@JavascriptInterface
	public void onClickThruCallback(String url, boolean clickThroughEnabled) {
		for (ScJavaScriptProxyListener listener : listeners) {
			listener.onClickThru(url, clickThroughEnabled);
		}
	}
}
