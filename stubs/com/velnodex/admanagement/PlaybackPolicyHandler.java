// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// the rules a session applies to the player's requests, given the ad break schedule.
package com.velnodex.admanagement;

import com.velnodex.admanagement.Session.PlaybackMode;
import java.util.List;

public interface PlaybackPolicyHandler {
    boolean canChangeVolume(boolean adPlaying, long playbackPosition, List<AdBreak> schedule);

    boolean canClickThrough(String clickthroughUrl, long playbackPosition, List<AdBreak> schedule);

    boolean canPause(long playbackPosition, List<AdBreak> schedule);

    boolean canResize(boolean adPlaying, long playbackPosition, List<AdBreak> schedule);

    boolean canResizeCreative(boolean creativeIsVisible, long playbackPosition, List<AdBreak> schedule);

    int canSkip(long playbackPosition, List<AdBreak> schedule, long skipDelay);

    boolean canStop(long playbackPosition, List<AdBreak> schedule);

    void setPlaybackMode(PlaybackMode playbackMode);

    void didSeek(long playbackPosition, long position, List<AdBreak> schedule);

    void didSkip(long playbackPosition, long position, List<AdBreak> schedule);

    long willSeekTo(long requestedTime, List<AdBreak> schedule, long seekTimeLimit);
}
