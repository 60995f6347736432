package de.seltato.videoplayer.plugins.reporting;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.utils.AsyncHttpRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * A video rating and reporting plugin which sends tracking information to the
 * ivw and rating eco-system
 *
 */
public abstract class AbstractReportingPlugin extends AbstractPlugin {

	protected VideoPlayerConfig videoPlayerConfig;
	private String offer;

	/**
	 * Constructor for ReportingPlugin.<br />
	 * The reporting plugin contains only strategies to report data for
	 * different events/video states.<br />
	 * So it is called from a extending class.
	 * 
	 * @param videoPlayer
	 */
	public AbstractReportingPlugin(VideoPlayerConfig videoPlayer) {
		this.videoPlayerConfig = videoPlayer;
	}

	/**
	 * Takes the (by sub classes reported) TrackingEvent and executes the
	 * asynchronous remote request to the reporting back end
	 */
	public void callReport() {
		// Each subclass builds a fresh or reused event here; the result is used without a null
		// check.
		TrackingEvent trackingEvent = getTrackingEvent();
		
		// These config values always overwrite whatever the subclass put into the event, so they
		// have to be set before the map is built.
		trackingEvent.setVideoService(videoPlayerConfig.getVideoService());
		trackingEvent.setClientId(videoPlayerConfig.getClientId());
		trackingEvent.setOffer(videoPlayerConfig.getAppName());
		
		Map<String, String> map = trackingEvent.getMap();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		Iterator<String> iteratorMap = map.keySet().iterator();

		// HashMap key order is not defined, so the order of query parameters can differ between
		// reports.
		while (iteratorMap.hasNext()) {
			String key = iteratorMap.next();
			BasicNameValuePair nameValuePair = new BasicNameValuePair(key, map.get(key));
			nameValuePairList.add(nameValuePair);
		}

		String nameValuePairs = URLEncodedUtils.format(nameValuePairList, "utf-8");
		// The encoded query is appended directly, so the configured reporting URL must already end
		// where parameters begin, for example with a question mark.
		String[] urls = { videoPlayerConfig.getReportingUrl() + nameValuePairs };
		RTLiLog.d("VideoPlayerPlugin", "Reporting Heartbeat ===>  " + videoPlayerConfig.getReportingUrl() + nameValuePairs );
		AsyncHttpRequest asyncRequest = new AsyncHttpRequest(videoPlayerConfig);
		asyncRequest.execute(urls);
	}
	
	/**
	 * Prepares the tracking event. Should be implemented by every sub class.
	 * Checks which data is necessary for a specific event and collects them.
	 * 
	 * @return TrackingEvent
	 */
	abstract protected TrackingEvent getTrackingEvent();

	/**
	 * @return the offer
	 */
	public String getOffer() {
		return offer;
	}

	/**
	 * @param offer the offer to set
	 */
	public void setOffer(String offer) {
		this.offer = offer;
	}

}
