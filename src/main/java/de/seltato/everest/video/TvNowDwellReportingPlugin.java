package de.seltato.everest.video;

import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.plugins.reporting.DwellReportingPlugin;
import de.seltato.videoplayer.plugins.reporting.TrackingEvent;

import java.util.List;

public class TvNowDwellReportingPlugin extends DwellReportingPlugin {

  /**
   * This is a Constructor Method.
   *
   * @param dwellTimes The dwellTimes at which a report should be send.
   * @param videoPlayerConfig The VideoPlayerConfig for this Plugin.
   */
  public TvNowDwellReportingPlugin(List<Integer> dwellTimes, VideoPlayerConfig videoPlayerConfig) {
    super(dwellTimes, videoPlayerConfig);
  }

  /**
   * A dwell time with no entry in eventMapping is reported as event 5.
   */
  @Override protected TrackingEvent getTrackingEvent() {
    TrackingEvent trackingEvent = new TrackingEvent();
    int event = eventMapping.containsKey(dwellTime) ? eventMapping.get(dwellTime)
        : TrackingEvent.EVENT_QUAL;
    trackingEvent.setStartType(startType);
    trackingEvent.setEvent(event);
    trackingEvent.setVideoState(videoState);
    trackingEvent.setDisplay(videoPlayerConfig.getDisplay());
    trackingEvent.setStatus(videoPlayerConfig.getStatus());
    return trackingEvent;
  }
}
