/*
 * Reports the end event once per video, when content or a livestream passes 97 percent of its
 * duration. Each qualifying tick stores the state. The first tick at or past the threshold sets
 * nearEndReported and the end event id, then calls callReport, whose getTrackingEvent fills the
 * single shared trackingEvent. Because that instance is reused, a start type set through
 * setStartType stays on it until reset replaces it.
 */
package de.seltato.videoplayer.plugins.reporting;

import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Livestream;

public class EventReportingPlugin extends AbstractReportingPlugin {
	public static final String TAG = EventReportingPlugin.class.getSimpleName();
	protected boolean nearEndReported;
	protected VideoState lastVideoState = null;
	protected TrackingEvent trackingEvent;
	protected int event = TrackingEvent.EVENT_PAYSTATUS_DEFAULT;
	protected int dwelltime = 0;
	
	public EventReportingPlugin(VideoPlayerConfig videoPlayer) {
		super(videoPlayer);
		trackingEvent = new TrackingEvent();
	}

	@Override
	public void tick(VideoState currentVideoState) {
		if (!(currentVideoState.getVideo() instanceof ContentVideo|| currentVideoState.getVideo() instanceof Livestream)) {
			return ;
		}
		
		this.lastVideoState = currentVideoState;
		
		if (currentVideoState.isPlaying()){
			dwelltime++;
		}
		
		int currentSeconds = currentVideoState.getElapsedSeconds();
		// A duration of 200 gives a threshold of (int)(2.0 * 97) = 194 seconds; a duration of 0 or
		// less never triggers.
		if (currentVideoState.getVideo().getDuration() > 0 && currentSeconds >= (int) ((currentVideoState.getVideo().getDuration() / 100f) * 97f) && !nearEndReported) {
			
			
			nearEndReported = true;
			event = TrackingEvent.EVENT_END;
			callReport();
		}
	}

	@Override
	protected TrackingEvent getTrackingEvent() {
		
		trackingEvent.setVideoState(lastVideoState);
		trackingEvent.setEvent(event);
		trackingEvent.setDisplay(videoPlayerConfig.getDisplay());
		trackingEvent.setStatus(videoPlayerConfig.getStatus());
		return trackingEvent;
	}

	public void reset() {
		trackingEvent = new TrackingEvent();
		dwelltime = 0;
		nearEndReported = false;
		event = TrackingEvent.EVENT_PAYSTATUS_DEFAULT;
	}

	public void setStartType(int starttype) {
		getTrackingEvent().setStartType(starttype);
	}
}
