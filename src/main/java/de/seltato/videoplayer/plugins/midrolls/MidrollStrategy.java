package de.seltato.videoplayer.plugins.midrolls;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.Midroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Moves a scheduled midroll that starts within 30 seconds of a seek target to 30 seconds after
 * that target.
 */
public class MidrollStrategy implements OnMidrollReschedule {
    
    public static final String TAG = "Midroll Strategy";

    /**
     * New start seconds of moved midrolls; midrolls scheduled at these seconds are not moved
     * again.
     */
    protected List<Integer> rescheduledSeconds = new ArrayList<>();

    protected int stopSeekSecond;
    
    
    @Override
    public void onMidrollReschedule(Playlist playlist, OnSeekbarChangedListener.Direction direction, int currentPosition, int stopPosition) {
        // Positions arrive in milliseconds; integer division drops the fraction, e.g. 95500 ms
        // becomes 95 s.
        this.stopSeekSecond = stopPosition / 1000;

        try {
            List<Integer> midrollStartSeconds = getAllMidrollStartSeconds(playlist);
            int closestSecond = getClosestSecond(midrollStartSeconds, stopSeekSecond);
            
            // Example: seek to 100 s with the closest midroll at 110 s; the gap 10 is under 30, so
            // it moves to 130 s. A midroll exactly 30 s away stays.
            if (Math.abs(closestSecond - stopSeekSecond) < 30) {
                int newSecond = stopSeekSecond + 30;
                RTLiLog.d(TAG, "Rescheduling Video from " + closestSecond + " to " + newSecond);
                playlist.moveScheduledVideo(closestSecond, newSecond);
                rescheduledSeconds.add(newSecond);
            }
            
        } catch (IllegalArgumentException ex) {
            //Nothing happens if playlist contains no Midroll
        }
    }


    /**
     * Returns the start seconds of all scheduled Midrolls that have not been rescheduled yet.
     *
     * @return List of {@link Integer} that contains the start Seconds of all midrolls that are scheduled
     */
    private List<Integer> getAllMidrollStartSeconds(Playlist playlist) {
        Map<Integer, AbstractVideo> scheduledVideos = playlist.getScheduledVideos();
        Set<Integer> keys = scheduledVideos.keySet();
        List<Integer> midrollStartSeconds = new ArrayList<>();

        for (Integer second : keys) {
            AbstractVideo video = scheduledVideos.get(second);
            // Exclusion is by second, so any midroll scheduled at a rescheduled second is skipped
            // too.
            if (video instanceof Midroll && !rescheduledSeconds.contains(second)) {
                if (!midrollStartSeconds.contains(second)) {
                    midrollStartSeconds.add(second);
                }
            }
        }
        return midrollStartSeconds;
    }


    /**
     * Returns the midroll start second that is closest to the provided second
     *
     * @param seconds A List of seconds at which midrolls start
     * @param second Second to compare the midroll start seconds with
     * @return the found closest second
     * @throws IllegalArgumentException If the provided List of Seconds is empty
     */
    private int getClosestSecond(List<Integer> seconds, int second) throws IllegalArgumentException {
        int closestSecond = second;
        int diff = Integer.MAX_VALUE;

        if (seconds.isEmpty()) {
            throw new IllegalArgumentException("MidrollStartSeconds are empty");
        }

        // Sorts the caller's list in place; on a tie the lower second wins because only a strictly
        // smaller gap replaces it, e.g. 100 with 90 and 110 gives 90.
        Collections.sort(seconds);
        for (int sec : seconds) {
            int tempDiff = Math.abs(sec - second);
            if (tempDiff < diff) {
                diff = tempDiff;
                closestSecond = sec;
            }
        }

        RTLiLog.i(TAG, "Reorder Playlist - For second: " + second + " the closest midroll is: " + closestSecond);
        return closestSecond;
    }
}
