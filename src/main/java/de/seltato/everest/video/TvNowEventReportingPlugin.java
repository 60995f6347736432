package de.seltato.everest.video;

import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.plugins.reporting.EventReportingPlugin;
import de.seltato.videoplayer.plugins.reporting.TrackingEvent;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Livestream;

/**
 * This Class is used for the Event Reporting. After 30 ticks of livestream playback an
 * event 5 is reported, and once 97 percent of a video has been played an event 4 is reported.
 */
public class TvNowEventReportingPlugin extends EventReportingPlugin {
  private static final String TAG = TvNowEventReportingPlugin.class.getSimpleName();

  /**
   * This is a Constructor Method.
   *
   * @param videoPlayerConfig The VideoPlayerConfig for this Plugin.
   */
  public TvNowEventReportingPlugin(VideoPlayerConfig videoPlayerConfig) {
    super(videoPlayerConfig);
    trackingEvent = new TrackingEvent();
  }

  /**
   * Ads and other video types are ignored. Only content and livestream ticks count.
   */
  @Override public void tick(VideoState currentState) {
    if (currentState.getVideo() instanceof ContentVideo
        || currentState.getVideo() instanceof Livestream) {
      lastVideoState = currentState;

      if (currentState.isPlaying()) {
        // Counts only ticks while playing. With ==, event 5 fires once per reset, at tick 30.
        dwelltime++;

        /* After 30 ticks of live Tv the Event 5 is sent. */
        if (currentState.getVideo() instanceof Livestream && dwelltime == 30) {
          event = TrackingEvent.EVENT_QUAL;
          callReport();
        }
      }

      // 97% of the duration reached
      int elapsedTime = currentState.getElapsedSeconds();

      // Duration 0 would make the threshold 0 and fire immediately, hence the check. Example:
      // duration 600 gives 600 / 100 × 97 = 582 seconds.
      if (currentState.getVideo().getDuration() > 0
          && elapsedTime >= (int) (currentState.getVideo().getDuration() / 100.0f * 97.0f)) {
        if (!nearEndReported) {
          nearEndReported = true;
          event = TrackingEvent.EVENT_END;
          callReport();
        }
      }
    }
  }

  /**
   * Clears counters and flags so the next video reports event 4 and 5 again.
   */
  @Override public void reset() {
    trackingEvent = new TrackingEvent();
    dwelltime = 0;
    nearEndReported = false;
    event = TrackingEvent.EVENT_PAYSTATUS_DEFAULT;
  }

  @Override public String getTAG() {
    return TAG;
  }
}
