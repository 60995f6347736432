/*
 * Sends ad tracking events for ad videos through the ad kit's Tracker as the player reports
 * playback. The player calls tick repeatedly. Each call made while an ad video plays increments
 * dwellTime: the first playing tick sends impression and start, and later ticks send each quartile
 * event once its share of the duration is reached. Complete is sent from onBeforeVideoChange or
 * finish, and only after the third quartile. onVideoChanged and reset clear the per-ad flags and
 * counter. Videos carrying the inventory marker URL skip tick and instead get a single impression
 * when they finish.
 */
package de.seltato.videoplayer.plugins.reporting;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.plugins.adprovider.PridenexAdProvider;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;

import java.util.Map;

import se.pridenex.kit.model.Ad;
import se.pridenex.kit.model.LinearCreative;
import se.pridenex.kit.tracker.Tracker;

public class PridenexReportingPlugin extends AbstractReportingPlugin implements Tracker.OnInfoListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Each flag makes its event fire at most once per ad; onVideoChanged and reset clear them.
     */
    boolean trackedFirstQuartile = false;
    boolean trackedMidPoint = false;
    boolean trackedThirdQuartile = false;
    boolean trackedComplete = false;

    private Tracker tracker = new Tracker();
    /**
     * Counts the ticks during which the ad video was playing; the value 1 marks the first such
     * tick, which triggers impression and start.
     */
    private int dwellTime = 0;

    /**
     * Cached ad; getAd keeps returning it when the provider map has no entry for the current
     * video.
     */
    private Ad ad;
    private LinearCreative linearCreative;
    /**
     * Last state seen by tick, read later by onAdClicked.
     */
    private VideoState videoState;

    public PridenexReportingPlugin(VideoPlayerConfig vpc) {
        super(vpc);

        // Informational messages from the tracker are routed to onInfo, which logs them.
        tracker.setOnInfoListener(this);
    }

    @Override
    public void onVideoChanged(VideoState videoState) {
        super.onVideoChanged(videoState);

        ad = null;
        linearCreative = null;
        dwellTime = 0;
        trackedFirstQuartile = false;
        trackedMidPoint = false;
        trackedThirdQuartile = false;
        trackedComplete = false;
    }

    public void onAdClicked() {
        // A click before the first playing tick of an ad finds linearCreative still null and is
        // dropped.
        if (videoState == null || linearCreative == null) {
            return;
        }

        Ad ad = getAd(videoState);
        if (ad != null) {
            tracker.track(linearCreative, "clickThrough");
            RTLiLog.d(TAG, "Tracked EVENT_CLICK_THROUGH");
        } else {
            RTLiLog.d(TAG, "Tracking EVENT_CLICK_THROUGH failed");
        }
    }

    @Override
    public void tick(VideoState videoState) {
        super.tick(videoState);

        this.videoState = videoState;

        if (!(videoState.getVideo() instanceof AdVideo) || Utils.hasInventoryFakeUrl(videoState)) {
            return;
        }

        RTLiLog.d(TAG, "videoState.isPlaying(): " + videoState.isPlaying() + " | dwellTime: " + dwellTime);

        // Paused ticks neither advance dwellTime nor send any event.
        if (!videoState.isPlaying()) {
            return;
        }

        dwellTime++;

        ad = getAd(videoState);

        try {
            if (ad != null) {
                // track impression pixels
                if (dwellTime == 1) {
                    // Only the first creative is used; an empty list or a creative of another type
                    // throws and ends in the catch below.
                    linearCreative = (LinearCreative) ad.getCreatives().get(0);

                    tracker.track(ad, "impression");
                    RTLiLog.d(TAG, "Tracked AD_TRACKING_EVENT_IMPRESSION");

                    // Track start event
                    tracker.track(linearCreative, "start");
                    RTLiLog.d(TAG, "Tracked CREATIVE_TRACKING_EVENT_START");
                }

                final int videoDuration = videoState.getVideo().getDuration();

                // Track quartile progress trackers
                if (dwellTime >= 0.25 * videoDuration && !trackedFirstQuartile) {
                    tracker.track(linearCreative, "firstQuartile");

                    trackedFirstQuartile = true;
                    RTLiLog.d(TAG, "Tracked CREATIVE_TRACKING_EVENT_FIRST_QUARTILE");
                }

                if (dwellTime >= 0.5 * videoDuration && !trackedMidPoint) {
                    tracker.track(linearCreative, "midpoint");

                    trackedMidPoint = true;
                    RTLiLog.d(TAG, "Tracked CREATIVE_TRACKING_EVENT_MIDPOINT");
                }

                if (dwellTime >= 0.75 * videoDuration && !trackedThirdQuartile) {
                    tracker.track(linearCreative, "thirdQuartile");

                    trackedThirdQuartile = true;
                    RTLiLog.d(TAG, "Tracked CREATIVE_TRACKING_EVENT_THIRD_QUARTILE");
                }
            } // end if(ad != null)
        } catch (Exception e) {
            RTLiLog.d(TAG, "Skipping current adVideo because an error occurred.");
            // reset zeroes dwellTime, so the next playing tick counts as the first again and sends
            // impression and start.
            reset();
        }
    }

    /**
     * Called when a video finished playing.
     *
     * @param videoState the current state of the player
     *
     */
    @Override
    public void onVideoFinished(VideoState videoState) {
        AbstractVideo abstractVideo = videoState.getVideo();

        if (abstractVideo != null) {
            RTLiLog.d(TAG, "PridenexReportingPlugin::onVideoFinished --> " + abstractVideo);
            trackInventory(abstractVideo);
        }
    }

    public void trackInventory(AbstractVideo video) {
        // Only inventory-marker videos are tracked here, with the ad that the provider map holds
        // for that video; ordinary ads get their impression in tick.
        if(Utils.hasInventoryFakeUrl(video)) {
            Ad pingAd = PridenexAdProvider.getVideoAdMap().get(video);
            if(pingAd != null) {
                RTLiLog.d(TAG, "Tracking Impression: " + video);
                trackInventory(pingAd);
            }
        }
    }

    public void trackInventory(Ad ad) {
        tracker.track(ad, "impression");
        RTLiLog.d(TAG, "Tracked: " + ad);
    }

    @Override
    public void onBeforeVideoChange(VideoState videoState) {
        // Uses the flags of the ad that just played, which onVideoChanged clears.
        trackComplete();
    }

    @Override
    public void finish() {
        trackComplete();
    }

    public void reportError(Ad ad, String errorCode) {
        if (tracker != null) {
            tracker.reportError(ad, errorCode);
        }
    }

    @Override
    public void onInfo(String s, String s1) {
        RTLiLog.i("PridenexAdProvider", s + ": "+ s1);
    }

    /**
     * Returns the current tracking event.
     *
     * @return not used in PridenexReportingPlugin implementation
     */
    @Override
    protected TrackingEvent getTrackingEvent() {
        return null; // not used in this implementation
    }

    /**
     * Reports complete to the backend once the third quartile has been tracked.
     */
    private void trackComplete() {
        // Requiring the third quartile keeps complete from being sent for ads left early;
        // trackedComplete stops a second send when both onBeforeVideoChange and finish run.
        if (!trackedComplete && trackedThirdQuartile) {
            tracker.track(linearCreative, "complete");
            RTLiLog.d(TAG, "Tracked CREATIVE_TRACKING_EVENT_COMPLETE");

            trackedComplete = true;
        }
    }

    private Ad getAd(VideoState videoState) {
        Map<AbstractVideo, Ad> videoAdMap = PridenexAdProvider.getVideoAdMap();

        if (videoState == null || videoAdMap == null) {
            // Without a state or a map, the cached ad is returned unchanged.
            return ad;
        }

        AbstractVideo video = videoState.getVideo();
        // A video missing from the map keeps the previous ad, so the field can outlive its video
        // until it is cleared.
        if(videoAdMap.containsKey(video)) {
            ad = videoAdMap.get(video);
        }

        return ad;
    }

    /**
     * reset the reporter.
     */
    public void reset() {
        RTLiLog.d(TAG, "reset");

        ad = null;
        dwellTime = 0;
        trackedFirstQuartile = false;
        trackedMidPoint = false;
        trackedThirdQuartile = false;
        trackedComplete = false;
    }
}
