/*
 * Reports the WebView's position to the page by calling window.observeIntersectionCallback, either
 * every 500 ms from a scheduled task or once per visibility change. onVisibilityChanged decides on
 * the UI thread whether polling runs, and startPolling and stopPolling share the single
 * scheduledTask handle. Each report is computed by notifyIntersection and handed to the UI thread
 * by postIntersection, which runs loadUrl there.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class ScIntersectionObserver {

	private final static String TAG = "ScIntersectionObserver";

	// polling interval in milliseconds
	private static long pollIntervalMs = 500;

	private final Context context;
	private final WebView webView;
	private final ScheduledExecutorService executor;

	private ScheduledFuture scheduledTask = null;

	private long lastNotifyTime = 0;

	ScIntersectionObserver(Context context, final WebView webView, final ScheduledExecutorService executor) {
		this.context = context;
		this.webView = webView;
		this.executor = executor;
	}

	private void startPolling() {
		// A running task is kept, so repeated calls never stack a second timer.
		if (scheduledTask != null) {
			return;
		}
		scheduledTask = executor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				notifyIntersection();
			}
		}, 0, pollIntervalMs, TimeUnit.MILLISECONDS);
	}

	void stopPolling() {
		if (scheduledTask != null) {
			scheduledTask.cancel(true);
			scheduledTask = null;
		}
	}

	void onVisibilityChanged(boolean visible) {
		if (visible) {
			// A true flag only stops polling; the on-screen check below runs only for false.
			stopPolling();
		} else if (webView != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					if (webView != null) {
						Rect scrollBounds = new Rect();
						if (webView.getGlobalVisibleRect(scrollBounds)) {
							// Resetting the throttle lets the first report after the view leaves
							// the screen go out at once.
							lastNotifyTime = 0;
							startPolling();
						} else {
							stopPolling();
							long currentTime = new Date().getTime();
							// Throttles off-screen reports to one per interval: after a report at
							// 1000 ms, a change at 1400 ms is dropped and one at 1500 ms is sent.
							if (currentTime >= lastNotifyTime + pollIntervalMs) {
								lastNotifyTime = currentTime;
								notifyIntersection();
							}
						}
					}
				}
			});
		}
	}

	private void notifyIntersection() {
		if (webView != null) {
			final Point relative = new Point(webView.getLeft(), webView.getTop());
			final Point result = relativePosition(relative, webView, webView.getRootView());
			// The width and height sent are the screen size from ScreenSizeUtil, not the view
			// size.
			postIntersection(result.x, result.y, ScreenSizeUtil.getWidth(context), ScreenSizeUtil.getHeight(context));
		}
	}

	private Point relativePosition(Point p, View ref1, View ref2) {
		final int[] xy1 = new int[2];
		final int[] xy2 = new int[2];

		ref1.getLocationOnScreen(xy1);
		ref2.getLocationOnScreen(xy2);
		// Example: view at screen y 300, root at screen y 50 and view top 100 in its parent give y
		// = 300 - 50 + 100 = 350; x is computed the same way.
		return new Point(xy1[0] - xy2[0] + p.x, xy1[1] - xy2[1] + p.y);
	}

	private void postIntersection(final int left, final int top, final int width, final int height) {
		if (webView != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					if (webView != null) {
						if (ScAdView.debugEnabled) {
							Log.v(TAG, "x=" + left + ", y=" + top + ", width=" + width + ", height=" + height + " webView#=" + webView.hashCode());
						}
						// Locale.ENGLISH keeps the %d values in ASCII digits whatever the device
						// locale, so the JavaScript can parse them.
						final String code = String.format(Locale.ENGLISH,
								"javascript:window.observeIntersectionCallback([{boundingClientRect: {top: %d, left: %d, width: %d, height: %d}}])",
								top, left, width, height);
						webView.loadUrl(code);
					}
				}
			});
		}
	}
}
