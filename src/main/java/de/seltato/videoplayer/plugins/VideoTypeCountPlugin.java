/*
 * Counts plays before each video change, both per video object and per video class. It then builds
 * action labels such as "pre2" from a class-to-label table plus the per-class count. When the
 * reported quality differs from the previous call, the change is treated as a quality switch and
 * nothing is counted. On a midroll's first play, its opener, if it has one, is counted in place of
 * the midroll's class.
 */
package de.seltato.videoplayer.plugins;

import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.Bumper;
import de.seltato.videoplayer.videos.Closer;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Livestream;
import de.seltato.videoplayer.videos.Midroll;
import de.seltato.videoplayer.videos.Opener;
import de.seltato.videoplayer.videos.Postroll;
import de.seltato.videoplayer.videos.Preroll;
import de.seltato.videoplayer.videos.SponsoringCloser;
import de.seltato.videoplayer.videos.SponsoringOpener;

import java.util.HashMap;
import java.util.Map;

/**
 * This plugin counts how often a certain video has been played back. Also we save the sequence of played back videos,
 * to get easy hand on the actually played back video.
 *
 */
public class VideoTypeCountPlugin extends AbstractPlugin {

    /**
     * Play count per video object, used to detect a midroll's first play.
     */
    private Map<AbstractVideo, Integer> videoCounter = new HashMap<AbstractVideo, Integer>();
    /**
     * Per-class play sequence, whose number getAction appends to the label.
     */
    private Map<Class, Integer> sequenceMap = new HashMap<Class, Integer>();

    /**
     * Quality seen on the previous onBeforeVideoChange call; null before the first call.
     */
    private AbstractVideo.VideoQuality recentVideoQuality;

    /**
     * Livestream and ContentVideo share the label "content" but keep separate counts, since
     * sequenceMap is keyed by class.
     */
    private final HashMap<Class, String> actionMap = new HashMap<Class, String>();

    public VideoTypeCountPlugin() {
        actionMap.put(Midroll.class, "mid");
        actionMap.put(SponsoringOpener.class, "sponsoring_opener");
        actionMap.put(SponsoringCloser.class, "sponsoring_closer");
        actionMap.put(Preroll.class, "pre");
        actionMap.put(Postroll.class, "post");
        actionMap.put(ContentVideo.class, "content");
        actionMap.put(Bumper.class, "trenner");
        actionMap.put(Opener.class, "midroll_opener");
        actionMap.put(Closer.class, "midroll_closer");
        actionMap.put(Livestream.class, "content");
    }

    @Override
    public void onBeforeVideoChange(VideoState state) {
        AbstractVideo video = state.getVideo();
        if (video == null) return;

        // Must run on every call to keep recentVideoQuality current; returning before counting
        // keeps a quality switch from counting as a new play.
        if (hasQualityChanged(state)) {
            return;
        }

        countVideo(video);
        // The map lookup is filled because countVideo just ran. A midroll with an opener counts
        // the opener's class on its first play and Midroll on its second.
        if (video instanceof Midroll && getVideoCount(video) == 1 && ((Midroll) video).hasOpener()) {
            increaseCount(((Midroll) video).getOpener());
        } else {
            increaseCount(video);
        }
    }

    public void countVideo(AbstractVideo video) {
        if (videoCounter.containsKey(video)) {
            videoCounter.put(video, videoCounter.get(video) + 1);
        } else {
            videoCounter.put(video, 1);
        }
    }

    public int getVideoCount(AbstractVideo video) {
        // Only valid after countVideo for this video; with no entry, get returns null and unboxing
        // it throws NullPointerException.
        return videoCounter.get(video);
    }

    public void increaseCount(AbstractVideo video) {
        if (video == null) return;
        // classes without their own action are counted under their merged class
        Class videoClass = video.getClass();
        if (!actionMap.containsKey(videoClass)) {
            videoClass = mergeClass(videoClass);
        }
        // Starts at 1 on the first sighting of a class, otherwise the stored count plus one.
        int count = 1;
        if (sequenceMap.containsKey(videoClass)) {
            count = sequenceMap.get(videoClass) + 1;
        }

        sequenceMap.put(videoClass, count);
    }

    // Classes whose name contains "midroll" are merged into Midroll; all others stay as they are.
    public Class mergeClass(Class videoClass) {
        return videoClass.getName().toLowerCase().contains("midroll") ? Midroll.class : videoClass;
    }


    public String getAction(AbstractVideo video) {
        if (video == null) return null;

        // Starts empty, so a class matching no key yields just the count, or "" if it has never
        // been counted.
        String action = "";
        Class videoClass = video.getClass();
        // Classes without their own action are looked up under their merged class.
        if (!actionMap.containsKey(videoClass)) {
            videoClass = mergeClass(videoClass);
        }
        // The label comes from a registered class equal to, or a superclass of, videoClass; if
        // several match, the last one met in the map's iteration wins.
        for (Class regClass : actionMap.keySet()) {
            if (regClass.isAssignableFrom(videoClass)) {
                action = actionMap.get(regClass);
            }
        }
        // For example, a second Preroll counted by increaseCount gives "pre" + "2" = "pre2".
        if (sequenceMap.containsKey(videoClass)) {
            action = action.concat(String.valueOf(sequenceMap.get(videoClass)));
        }
        return action;
    }


    /**
     * Determine whether the videoQuality was changed.
     * @return boolean
     */
    protected boolean hasQualityChanged(VideoState state) {
        // The first call is always false because nothing is stored yet; LOW followed by HIGH
        // returns true on the second call.
        boolean hasChanged = recentVideoQuality != null && !state.getQuality().equals(recentVideoQuality);

        recentVideoQuality = state.getQuality();

        return hasChanged;
    }
}
