package de.seltato.videoplayer.plugins.reporting;

import android.app.Activity;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.utils.AsyncHttpRequest;

/**
 * Sends a playback error to the configured error-reporting URL, its fields as query parameters. Nothing is sent
 * while error reporting is off or no URL is set.
 */
public class VideoErrorReporting {

	public void reportError(Activity activity, VideoError error, VideoPlayerConfig videoPlayerConfig) {
		if (error == null || videoPlayerConfig == null || !videoPlayerConfig.isErrorReportingEnabled()
				|| videoPlayerConfig.getErrorReportingUrl() == null) {
			return;
		}
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : error.getMap().entrySet()) {
			nameValuePairList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		String url = videoPlayerConfig.getErrorReportingUrl() + URLEncodedUtils.format(nameValuePairList, "utf-8");
		RTLiLog.d("VideoErrorReporting", "Reporting error ===> " + url);
		new AsyncHttpRequest(videoPlayerConfig).execute(url);
	}
}
