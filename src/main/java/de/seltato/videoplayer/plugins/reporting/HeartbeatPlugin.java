/*
 * Sends periodic heartbeat reports while content or a livestream plays. Each playing tick checks
 * dwell against the configured interval before raising it, so reports go out at dwell 0, at one
 * interval, at two intervals and so on. getTrackingEvent builds a fresh event whose beat is the
 * count of earlier heartbeats. Because the beat is set, TrackingEvent.getMap sends beat instead of
 * event and value. reset restarts both counters and the start type.
 */
package de.seltato.videoplayer.plugins.reporting;

import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Livestream;

public class HeartbeatPlugin extends AbstractReportingPlugin {
	private static final String TAG = HeartbeatPlugin.class.getSimpleName();
	protected int currentHeartbeatNumber = 0;
	protected int dwell = 0;
	protected int startType = 0;
	protected VideoState videoState ;
	
	public HeartbeatPlugin(VideoPlayerConfig videoPlayer) {
		super(videoPlayer);
	}

	/**
	 * check if we are the correct seconds and send the tracking information to the tracking backend.
	 * 
	 * @param currentVideoState
	 */
	@Override
	public void tick(VideoState currentVideoState) {
		// The state is stored before the filter, so paused or ad states still replace the state
		// used by the next report.
		videoState = currentVideoState;
		AbstractVideo video = currentVideoState.getVideo();
		if ((!(video instanceof ContentVideo || video instanceof Livestream)) || !currentVideoState.isPlaying()) {
			return;
		}
		
		if (dwell % videoPlayerConfig.getHeartbeatInterval() == 0) {
			callReport();
			// With an interval of 10, reports go out at dwell 0, 10 and 20 and carry beats 0, 1
			// and 2.
			currentHeartbeatNumber++;
		}
		dwell++;
	}

	@Override
	public String getTAG() {
		return TAG;
	}
	
	public void reset() {
		dwell = 0;
		currentHeartbeatNumber = 0;
		startType = 0;
	}

	public int getStartType() {
		return startType;
	}

	public void setStartType(int startType) {
		this.startType = startType;
	}

	/**
	 * Builds the Heartbeat Tracing Event. Adds all known HeartbeatPlugin values.
	 * @see AbstractReportingPlugin#getTrackingEvent()
	 */
	@Override
	protected TrackingEvent getTrackingEvent() {
		TrackingEvent trackingEvent = new TrackingEvent();
		trackingEvent.setClientId(videoPlayerConfig.getClientId());
		trackingEvent.setOffer(videoPlayerConfig.getAppName());
		trackingEvent.setDisplay(videoPlayerConfig.getDisplay());
		trackingEvent.setStatus(videoPlayerConfig.getStatus());
		trackingEvent.setStartType(startType);
		trackingEvent.setHeartbeat(String.valueOf(currentHeartbeatNumber));
		trackingEvent.setVideoState(videoState);
		trackingEvent.setEvent(TrackingEvent.EVENT_QUAL);
		return trackingEvent;
	}
}
