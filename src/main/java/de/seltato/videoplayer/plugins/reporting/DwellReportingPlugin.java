/*
 * Sends one report per configured dwell mark while a content video plays. Each tick on a playing
 * ContentVideo raises dwellTime by one. When the new value is in secondsList, the base callReport
 * pulls getTrackingEvent, which picks the event id for that mark and attaches the stored state,
 * start type, display and status. reset clears the counter and the start type so a new video
 * counts from zero.
 */
package de.seltato.videoplayer.plugins.reporting;

import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.videos.ContentVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DwellReportingPlugin extends AbstractReportingPlugin {
	private static final String TAG = DwellReportingPlugin.class.getSimpleName();
	protected int startType = 0;
	protected int dwellTime = 0;
	protected List<Integer> secondsList;
	protected VideoState videoState;

	/**
	 * Marks 15, 30 and 180 have their own event ids; any other mark listed in secondsList reports
	 * EVENT_QUAL.
	 */
	protected final Map<Integer, Integer> eventMapping;

	public DwellReportingPlugin(List<Integer> secondsList, VideoPlayerConfig videoPlayer) {
		super(videoPlayer);
		this.secondsList = secondsList;

		eventMapping = new HashMap<Integer, Integer>();
		eventMapping.put(15, TrackingEvent.EVENT_CLIPQUAL);
		eventMapping.put(30, TrackingEvent.EVENT_QUAL);
		eventMapping.put(180, TrackingEvent.EVENT_NOWQUAL);
	}

	@Override
	public void tick(VideoState currentVideoState) {
		if (!(currentVideoState.getVideo() instanceof ContentVideo))
			return;
		if (!currentVideoState.isPlaying())
			return;

		this.videoState = currentVideoState;

		// The counter is raised before the check, so the first counted tick is 1 and a mark of 0
		// never fires.
		dwellTime++;

		if (secondsList.contains(dwellTime)) {
			callReport();
		}
	}

	public void reset() {
		dwellTime = 0;
		startType = 0;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	public int getStartType() {
		return startType;
	}

	public void setStartType(int startType) {
		this.startType = startType;
	}

	@Override
	protected TrackingEvent getTrackingEvent() {
		TrackingEvent trackingEvent = new TrackingEvent();
		int eventId = eventMapping.containsKey(dwellTime) ? eventMapping.get(dwellTime) : TrackingEvent.EVENT_QUAL;
		trackingEvent.setStartType(startType);
		trackingEvent.setEvent(eventId);
		trackingEvent.setVideoState(videoState);
		trackingEvent.setDisplay(videoPlayerConfig.getDisplay());
		trackingEvent.setStatus(videoPlayerConfig.getStatus());
		return trackingEvent;
	}
}
