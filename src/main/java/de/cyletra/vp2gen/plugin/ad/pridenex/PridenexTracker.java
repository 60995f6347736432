package de.cyletra.vp2gen.plugin.ad.pridenex;

import android.util.Log;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.VideoPlayer;
import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.AbstractPlugin;

import java.util.ArrayList;
import java.util.List;

import se.pridenex.kit.model.Ad;
import se.pridenex.kit.model.LinearCreative;
import se.pridenex.kit.tracker.Tracker;

/**
 * This {@link AbstractPlugin} class can be used to report current {@link Occurrence}s for a {@link Ad}
 * to the tracker of Pridenex.
 */
public class PridenexTracker extends AbstractPlugin {
  protected Tracker tracker;
  private Occurrence occurrence;

  protected List<Ad> trackedAds = new ArrayList<Ad>();

  private PridenexTracker(){
    tracker.setOnInfoListener(new Tracker.OnInfoListener() {
      @Override
      public void onInfo(String key, String value) {
        Log.e("PridenexTracker", key + "  -> " + value );
      }
    });
  }

  private PridenexTracker(Builder builder) {
    this.occurrence = builder.occurrence;
    this.tracker = builder.tracker;
  }

  /**
   * Reports the configured occurrence at most once per ad: the ad is added to trackedAds after its
   * first pass, so later states for it are ignored. The current video must be a PridenexAdVideo,
   * or the cast throws ClassCastException.
   */
  @Override
  public void handleState(VideoPlayer player, CutlistController cutlistController, State eventState) {
    if (player != null) {
      AbstractVideo videoToPlay = player.getState().getPlayerState().getVideoSequence().getVideo();
      Ad ad = ((PridenexAdVideo) videoToPlay).getAd();

      // Membership uses Ad.equals, so two equal Ad objects count as one ad.
      if (!trackedAds.contains(ad)) {
        String eventName = toEventName(occurrence);

        // handle impressions and linear creative events with different methods
        if (occurrence == Occurrence.IMPRESSION) {
            tracker.track(ad, eventName);
        }
        else {
            // Only the first creative is reported, and it must be a LinearCreative. An ad with no
            // creatives is still marked as tracked below, so it is never retried.
            if(ad.getCreatives().size() >= 1){
              LinearCreative pridenexCreativeToPlay = (LinearCreative) ad.getCreatives().get(0);
              tracker.track(pridenexCreativeToPlay, eventName);
            }else {
              Log.d("PridenexTracker", "Don't track since pridenexAd.getCreatives().size() < 1");
            }
        }

        // exclude from future tracks
        trackedAds.add(ad);
        Log.d("PridenexTracker", "Tracking " + ad.toString() + ": " + eventName);
      }
    }
  }


  /**
   * Generates the appropriate event name for the given occurrence as required by the Pridenex tracker.
   * @param occurrence Occurrence
   * @return String (event name)
   * @throws IllegalArgumentException
   */
  private String toEventName(Occurrence occurrence) {
    String eventName;

    // A null occurrence, such as one the builder never set, throws NullPointerException from the
    // switch rather than the IllegalArgumentException.
    switch (occurrence){
      case IMPRESSION:
        eventName = "impression";
        break;
      case START:
        eventName = "start";
        break;
      case MIDPOINT:
        eventName = "midpoint";
        break;
      case THIRD_QUARTILE:
        eventName = "thirdQuartile";
        break;
      case FIRST_QUARTILE:
        eventName = "firstQuartile";
        break;
     case CLICKED:
        eventName = "clickThrough";
        break;
      case COMPLETED:
        eventName = "complete";
        break;
      default:
        throw new IllegalArgumentException("The given occurrence is invalid");
    }
    return eventName;
  }

  public static class Builder {
    private Tracker tracker;
    private Occurrence occurrence;

    /**
     * Sets the occurrence that has to be tracked
     *
     * @param occurrence
     *          Occurrence
     * @return Builder
     */
    public Builder setOccurrence(Occurrence occurrence) {
      this.occurrence = occurrence;
      return this;
    }

    /**
     * Neither tracker nor occurrence is checked, so both may be null in the built plugin.
     */
    public PridenexTracker build() {
      return new PridenexTracker(this);
    }

    public Builder setTracker(Tracker tracker) {
      this.tracker = tracker;
      return this;
    }
  }

  public enum Occurrence {
    IMPRESSION,
    START,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETED,
    CLICKED
  }

}
