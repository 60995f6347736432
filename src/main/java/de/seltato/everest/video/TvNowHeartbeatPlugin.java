package de.seltato.everest.video;

import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.plugins.reporting.HeartbeatPlugin;
import de.seltato.videoplayer.plugins.reporting.TrackingEvent;

/**
 * This Class is used for the HeartbeatReporting. In addition to the default heartbeat the client
 * id and the offer are sent.
 */
public class TvNowHeartbeatPlugin extends HeartbeatPlugin {

  /**
   * This is a Constructor Method.
   *
   * @param videoPlayerConfig The VideoPlayerConfig for this Plugin.
   */
  public TvNowHeartbeatPlugin(VideoPlayerConfig videoPlayerConfig) {
    super(videoPlayerConfig);
  }

  @Override protected TrackingEvent getTrackingEvent() {
    TrackingEvent trackingEvent = new TrackingEvent();
    trackingEvent.setClientId(videoPlayerConfig.getClientId());
    // The offer is the app name from config, not a separate setting.
    trackingEvent.setOffer(videoPlayerConfig.getAppName());
    trackingEvent.setDisplay(videoPlayerConfig.getDisplay());
    trackingEvent.setStatus(videoPlayerConfig.getStatus());
    trackingEvent.setStartType(startType);
    trackingEvent.setHeartbeat(String.valueOf(currentHeartbeatNumber));
    trackingEvent.setVideoState(videoState);
    // Every heartbeat is sent as event 5.
    trackingEvent.setEvent(TrackingEvent.EVENT_QUAL);
    return trackingEvent;
  }
}
