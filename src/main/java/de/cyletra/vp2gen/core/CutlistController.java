/*
 * Wraps one Cutlist and decides which video sequence plays next, in the order preroll, midroll,
 * content, postroll. videoFinished takes the finished part out of, or advances, the cutlist, so
 * the next getNextVideoSequence call moves to the following part. The duration getters pass
 * through to the cutlist.
 */
package de.cyletra.vp2gen.core;

import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.ContentVideo;
import de.cyletra.vp2gen.model.meta.Cutlist;
import de.cyletra.vp2gen.model.meta.State;

public class CutlistController {

    /**
     * Owned by this controller for its whole life; clear() empties it rather than replacing it.
     */
    private final Cutlist cutlist = new Cutlist();

    public void setContentVideo(ContentVideo video) {
        cutlist.setContentVideo(video);
    }

    public int getPrerollDuration() {
        return cutlist.getPrerollDuration();
    }

    public int getMidrollDuration() {
        return cutlist.getMidrollDuration();
    }

    public int getPostrollDuration() {
        return cutlist.getPostrollDuration();
    }

    public int getPrerollOffsetDuration() {
        return cutlist.getPrerollOffsetDuration();
    }

    public int getMidrollOffsetDuration() {
        return cutlist.getMidrollOffsetDuration();
    }

    /**
     * The first non-null part wins and null means nothing is left; for example, once the last
     * preroll is removed and no midroll is due, the content sequence is returned.
     */
    public Cutlist.VideoSequence getNextVideoSequence() {
        Cutlist.VideoSequence videoSequence = cutlist.getPreroll();

        if (videoSequence == null) {
            videoSequence = cutlist.getMidroll();
        }

        if (videoSequence == null) {
            videoSequence = getContentVideoSequence();
        }

        if (videoSequence == null) {
            videoSequence = cutlist.getPostroll();
        }

        return videoSequence;
    }

    public Cutlist.VideoSequence getContentVideoSequence() {
        return cutlist.getContent();
    }

    /**
     * The state must carry a player state with a non-null video sequence, because both are
     * dereferenced without checks.
     */
    public void videoFinished(State currentState) {
        Cutlist.VideoSequence videoSequence = currentState.getPlayerState().getVideoSequence();
        AbstractVideo video = videoSequence.getVideo();

        if (video instanceof AdVideo) {
            AdVideo adVideo = (AdVideo) video;
            // An ad with no ad type leaves the cutlist unchanged, so the same sequence can be
            // selected again.
            if (adVideo.getAdType() != null) {
                switch (adVideo.getAdType()) {
                    case PREROLL:
                        cutlist.removePreroll(videoSequence);
                        break;
                    case MIDROLL:
                        cutlist.midrollFinished();
                        break;
                    case POSTROLL:
                        cutlist.removePostroll(videoSequence);
                        break;
                    default:
                        break;
                }
            }
        } else if (video instanceof ContentVideo) {
            // Content is cleared only near its end: with duration 600, a position of 597 clears
            // it, while 596 keeps it as the next sequence.
            if (video.getPosition() >= (video.getDuration() - 3)) { //Safety margin of 3 seconds before the end
                cutlist.clearContent();
            }
        }
    }

    public void addPreroll(AdVideo video) {
        cutlist.addPreroll(video);
    }

    /**
     * The offset is passed to the cutlist unchanged.
     */
    public void addMidroll(AdVideo video, int offset) {
        cutlist.addMidroll(video, offset);
    }

    public void clear() {
        cutlist.clearAll();
    }

}
