/*
 * Builds, then consumes, the playback plan for one content video and its ad breaks. Prerolls and
 * postrolls are kept as queues of ads, while midroll breaks split the content into consecutive
 * bounded segments held in videoSequences. Callers must set the content first and add midrolls in
 * ascending offset order, because addMidroll trims the segment at index midrolls.size() to the gap
 * between the previous offset and the new one. As breaks are played, midrollFinished and
 * removePreroll drop the head entries and add the removed ad durations to two offset counters. The
 * single-item getters return the head of a queue, or null when it is empty.
 */
package de.cyletra.vp2gen.model.meta;

import de.cyletra.vp2gen.exeption.InvalidCutlistConfigurationException;
import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.ContentVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic structure of a Cutlist.
 */
public final class Cutlist {

   private static final String TAG = "Cutlist";

   private static final String ERR_NO_MIDROLL = "A Midroll really has to be a Midroll";

   private static final String ERR_NO_PREROLL = "A Preroll really has to be a Preroll";

   private static final String ERR_NO_POSTROLL = "A Postroll really has to be a Postroll";

   private static final String ERR_CONTENT_ALREADY_SET = "The ContentVideo is already set! "
         + "Only one video per Cutlist is accepted.";

   /**
    * Ad queues are consumed from the front, and every entry added through the add methods wraps
    * one ad with TILL_END.
    */
   private final List<VideoSequence> prerolls = new ArrayList<>();
   private final List<VideoSequence> midrolls = new ArrayList<>();
   private final List<VideoSequence> postrolls = new ArrayList<>();
   /**
    * Running sum of the durations of prerolls passed to removePreroll; this class never resets it.
    */
   private int prerollOffsetDuration;
   /**
    * Running sum of finished midroll ad durations; it drops back to zero once the last pending
    * midroll finishes.
    */
   private int midrollOffsetDuration;

   /**
    * Content segments in playback order, all pointing at the same content video, with the last one
    * left at TILL_END.
    */
   List<VideoSequence> videoSequences = new ArrayList<>();

   public void setContentVideo(ContentVideo contentVideo) {
      // A second content video is rejected, so clearContent or clearAll must empty the list first.
      if (!videoSequences.isEmpty()) {
         throw new InvalidCutlistConfigurationException(ERR_CONTENT_ALREADY_SET);
      }
      VideoSequence currentVideoSequence = new VideoSequence();
      currentVideoSequence.setVideo(contentVideo);
      currentVideoSequence.setDuration(VideoSequence.TILL_END);
      videoSequences.add(currentVideoSequence);
   }

   public void clearContent() {
      videoSequences.clear();
   }

   public void clearAll() {
      if (videoSequences != null) {
         videoSequences.clear();
      }
      postrolls.clear();
      midrolls.clear();
      prerolls.clear();
   }

   public void addPreroll(AdVideo adVideo) {
      // Ads whose type is missing or is anything other than PREROLL are rejected, so this queue
      // holds only prerolls.
      if (adVideo.getAdType() == null || (
            !adVideo.getAdType().equals(AdVideo.AdType.PREROLL))) {
         throw new InvalidCutlistConfigurationException(ERR_NO_PREROLL);
      }
      VideoSequence videoSequence = new VideoSequence();
      videoSequence.setVideo(adVideo);
      videoSequence.setDuration(VideoSequence.TILL_END);
      prerolls.add(videoSequence);

   }

   /**
    * Splits the content at an absolute offset: the segment at index midrolls.size() is the open
    * TILL_END tail, and its length becomes the offset minus the lengths already assigned. For
    * example, with only the content set, addMidroll(a, 30) sets segment 0 to 30 and appends a new
    * tail; addMidroll(b, 60) then sums 30 + 0, sets segment 1 to 30 and appends another tail. The
    * content must already be set, and offsets out of ascending order give a zero or negative
    * length, where zero means TILL_END.
    */
   public void addMidroll(AdVideo adVideo, final int offset) {

      if (adVideo.getAdType() == null || (
            !adVideo.getAdType().equals(AdVideo.AdType.MIDROLL))) {
         throw new InvalidCutlistConfigurationException(ERR_NO_MIDROLL);
      }
      /* change duration of current content */
      VideoSequence currentVideoSequence = videoSequences.get(midrolls.size());
      // The tail is still TILL_END and counts as 0 in the sum, so calculateTotalDuration yields
      // the previous break's offset.
      currentVideoSequence.duration = (offset - calculateTotalDuration());
      /* add cloned content with duration till video end */
      VideoSequence nextVideoSequence = new VideoSequence();
      // The new tail refers to the same content video object as the segment it follows.
      nextVideoSequence.setVideo(currentVideoSequence.getVideo());
      nextVideoSequence.setDuration(VideoSequence.TILL_END);
      videoSequences.add(nextVideoSequence);
      /* add adVideo */
      VideoSequence videoSequence = new VideoSequence();
      videoSequence.setVideo(adVideo);
      videoSequence.setDuration(VideoSequence.TILL_END);
      midrolls.add(videoSequence);
   }

   public void addPostroll(AdVideo adVideo) {
      // Same type check as addPreroll, applied to POSTROLL.
      if (adVideo.getAdType() == null || (
            !adVideo.getAdType().equals(AdVideo.AdType.POSTROLL))) {
         throw new InvalidCutlistConfigurationException(ERR_NO_POSTROLL);
      }
      VideoSequence videoSequence = new VideoSequence();
      videoSequence.setVideo(adVideo);
      videoSequence.setDuration(VideoSequence.TILL_END);
      postrolls.add(videoSequence);
   }

   /**
    * re-adjusts content videos that have been reduced in size because of Midroll ad breaks
    */
   public void midrollFinished() {
      // With no midroll pending there is nothing to merge, so the segments stay as they are.
      if (midrolls.isEmpty()) {
         return;
      }

      final VideoSequence videoSequence = midrolls.get(0);

      // Only an AdVideo adds to the counter, and the ad's own duration is counted, not its segment
      // length.
      if (videoSequence.getVideo() instanceof AdVideo) {
         midrollOffsetDuration += videoSequence.getVideo().getDuration();
      }

      midrolls.remove(0);

      if (!videoSequences.isEmpty()) {
         final VideoSequence currentVideoSequence = videoSequences.get(0);
         // At least two segments exist here while midrolls are pending, because each addMidroll
         // appends one segment for each midroll it adds.
         final VideoSequence nextVideoSequence = videoSequences.get(1);

         if (midrolls.isEmpty()) {
            /* there are no more midrolls so the rest of the content is allowed to play */
            currentVideoSequence.duration = 0;
            // Segment 0 becomes TILL_END again, so after the last break the content plays to its
            // end; for example, [60, 0] collapses to [0].
            midrollOffsetDuration = 0;
         } else {
            /* set Duration from current ContentVideo (in the middle of e.g. 2 midrolls) */
            currentVideoSequence.duration = currentVideoSequence.duration
                  + nextVideoSequence.duration;
         }

         // In the pending case, segment 0 absorbs the next gap before that segment is dropped:
         // [30, 30, 0] becomes [60, 0], and 60 is the next break's absolute offset in the content.
         videoSequences.remove(nextVideoSequence);
      }
   }

   /**
    * Returns the next preroll without removing it; removePreroll takes it off the queue.
    */
   public VideoSequence getPreroll() {
      if (prerolls.isEmpty()) {
         return null;
      }
      return prerolls.get(0);
   }

   /**
    * Returns the live list, so changes a caller makes affect this cutlist.
    */
   public List<VideoSequence> getPrerolls() {
      return prerolls;
   }

   public List<VideoSequence> getMidrolls() {
      return midrolls;
   }

   /**
    * The first segment is the one currently allowed to play.
    */
   public VideoSequence getContent() {
      if (videoSequences.isEmpty()) {
         return null;
      }
      return videoSequences.get(0);
   }

   public void removePreroll(VideoSequence videoSequence) {
      if (prerolls.isEmpty()) {
         return;
      }

      if (videoSequence != null && videoSequence.getVideo() != null) {
         // The video's full duration is added, not the segment length, and only when both the
         // sequence and its video are non-null.
         prerollOffsetDuration += videoSequence.getVideo().getDuration();
      }

      prerolls.remove(videoSequence);
   }

   public void removePostroll(VideoSequence videoSequence) {
      if (postrolls.isEmpty()) {
         return;
      }
      postrolls.remove(videoSequence);
   }

   public VideoSequence getMidroll() {
      if (midrolls.isEmpty()) {
         return null;
      }
      return midrolls.get(0);
   }

   public VideoSequence getPostroll() {
      if (postrolls.isEmpty()) {
         return null;
      }
      return postrolls.get(0);
   }

   public List<VideoSequence> getPostrolls() {
      return postrolls;
   }

   @Override
   public String toString() {
      return "Cutlist{"
            + "prerolls=" + prerolls
            + ", midrolls=" + midrolls
            + ", postrolls=" + postrolls
            + ", videoSequences=" + videoSequences
            + '}';
   }

   public int getPrerollDuration() {
      return getFullDuration(prerolls);
   }

   public int getMidrollDuration() {
      return getFullDuration(midrolls);
   }

   public int getPostrollDuration() {
      return getFullDuration(postrolls);
   }

   public int getPrerollOffsetDuration() {
      return prerollOffsetDuration;
   }

   /**
    * Sums video durations, not segment lengths, and skips non-positive ones; for example, 15, 0
    * and 20 give 35.
    */
   private int getFullDuration(List<VideoSequence> videoSequence) {
      int fullDuration = 0;
      for (VideoSequence sequence : videoSequence) {
         // only positive durations are counted
         if (sequence.getVideo().getDuration() > 0) {
            fullDuration += sequence.getVideo().getDuration();
         }
      }
      return fullDuration;
   }

   /**
    * Sums segment lengths, with TILL_END adding 0; addMidroll uses the result as the offset of the
    * previous break.
    */
   private int calculateTotalDuration() {
      int totalDuration = 0;
      for (VideoSequence sequence : videoSequences) {
         totalDuration += sequence.duration;
      }

      return totalDuration;
   }


   public int getMidrollOffsetDuration() {
      return midrollOffsetDuration;
   }

   /**
    * VideoSequence represents an AbstractVideo with duration
    */
   public static class VideoSequence {
      /**
       * A duration of zero doubles as the unbounded marker.
       */
      public static final int TILL_END = 0;
      private AbstractVideo video;

      /**
       * the duration TILL_END means to be play till video ends
       */
      private int duration;

      public AbstractVideo getVideo() {
         return video;
      }

      public void setVideo(AbstractVideo video) {
         this.video = video;
      }

      public int getDuration() {
         return duration;
      }

      public void setDuration(int duration) {
         this.duration = duration;
      }

      boolean playCompletely() {
         return duration == TILL_END;
      }

      /* check if bounded VideoSequence hasFinished playing */
      public boolean isFinished() {
         // A bounded segment counts as finished only when the video position equals its length
         // exactly; an unbounded one never does.
         return !playCompletely() && getVideo().getPosition() == duration;
      }

      @Override
      public String toString() {
         return "VideoSequence{" + "video=" + video + ", duration=" + duration + '}';
      }
   }
}
