/*
 * WebViewClient that, when a page finishes loading, adds two scripts to its head: a bundled mock
 * asset formatted with the screen width and height, and the init script from
 * ScSmartPlayInitGenerator. Each script is Base64-encoded into a javascript: snippet that decodes
 * it and appends it as a script element. The last generated init script is also kept in the static
 * initScript.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class ScScriptInjector extends WebViewClient {
	private static final String logTag = "ScScriptInjector";

	static String initScript;

	private final Context context;
	private final String adConfig;
	private String adHeaderText;
	private int adSkipOffset;

	private boolean injected = false;

	ScScriptInjector(Context context, String adConfig, String adHeaderText, int adSkipOffset) {
		this.context = context;
		// A value starting with { is taken as an object literal and inserted as is; anything else
		// becomes a quoted string, so abc is written as 'abc'.
		if (adConfig.startsWith("{")) {
			this.adConfig = adConfig;
		} else {
			this.adConfig = "\'" + adConfig + "\'";
		}
		this.adHeaderText = adHeaderText;
		this.adSkipOffset = adSkipOffset;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		injectScripts(view);
	}

	/**
	 * Injects ampMock.js and the generated smart play init script, once per instance.
	 *
	 * @param view the {@code WebView} to use for the injection.
	 */
	private void injectScripts(WebView view) {
		// onPageFinished can fire more than once for one WebView, and this flag limits injection
		// to the first call per instance.
		if (!injected) {
			injected = true;

			// Negative configured sizes mean unset, so the measured display size is used instead.
			int screenWidth = ScConfigurator.getScreenWidth();
			if (screenWidth < 0) {
				screenWidth = ScreenSizeUtil.getWidth(context);
			}
			int screenHeight = ScConfigurator.getScreenHeight();
			if (screenHeight < 0) {
				screenHeight = ScreenSizeUtil.getHeight(context);
			}

			if (ScAdView.debugEnabled) {
				Log.d(logTag, "loading and injecting script files using width=" + screenWidth + ", height=" + screenHeight +
						", adHeaderText=" + adHeaderText + ", adSkipOffset=" + adSkipOffset + ", webView#=" + view.hashCode());
			}
			injectFile(view, "smartplay/ampMock.js", screenWidth, screenHeight);
			initScript = ScSmartPlayInitGenerator.generate(context, adConfig, adHeaderText, adSkipOffset);
			evaluateScript(view, initScript);
			if (ScAdView.debugEnabled) {
				Log.d(logTag, "...done");
			}
		}
	}

	private void injectFile(WebView view, String assetFilePath, Object... args) {
		try {
			final InputStream inputStream = context.getAssets().open(assetFilePath);
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			//noinspection ResultOfMethodCallIgnored
			inputStream.read(buffer);
			inputStream.close();
			String javascript = new String(buffer);
			if (args.length > 0) {
				javascript = formatHtml(javascript, args);
			}

			evaluateScript(view, javascript);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void evaluateScript(WebView view, String javascript) {
		// Base64 keeps quotes and newlines in the script from breaking the javascript: snippet; in
		// the page, atob restores the bytes and decodeURIComponent(escape(...)) turns them back
		// into UTF-8 text.
		final String jsString = "javascript:(function() {" +
				"var parent = document.getElementsByTagName('head').item(0);" +
				"var script = document.createElement('script');" +
				"script.type = 'text/javascript';" +
				"script.innerHTML = decodeURIComponent(escape(window.atob('" + Base64.encodeToString(javascript.getBytes(), Base64.NO_WRAP) + "')));" +
				"parent.appendChild(script)})()";
		// evaluateJavascript exists only from KitKat on; older versions run the same snippet
		// through loadUrl.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			view.evaluateJavascript(jsString, null);
		} else {
			view.loadUrl(jsString);
		}
	}

	private String formatHtml(String text, Object... args) {
		final List<Object> escapedParams = new ArrayList<>();
		for (Object o : args) {
			if (o instanceof String) {
				// Only String arguments are HTML-encoded; the integer sizes passed by
				// injectScripts go through unchanged.
				escapedParams.add(TextUtils.htmlEncode((String) o));
			} else {
				escapedParams.add(o);
			}
		}
		String replaced;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// After formatting, Html.fromHtml parses the text and toString returns it without
			// markup, which decodes entities such as &amp; back to characters.
			replaced = Html.fromHtml(String.format(text, escapedParams.toArray()), 0).toString();
		} else {
			replaced = Html.fromHtml(String.format(text, escapedParams.toArray())).toString();
		}
		return replaced;
	}
}
