/*
 * Answers the player's playback-policy questions (volume, click-through, pause, resize, skip,
 * stop, seek) from one stored playback mode and ignores the position and schedule arguments. The
 * mode is set at construction through setPlaybackMode and can be replaced later. Each decision
 * method switches on that mode, and only LIVE changes any answer: pausing is refused, skip yields
 * -1 and seeks are pinned to the seek limit.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.Session.PlaybackMode;

import java.util.List;

/**
 * The default {@link PlaybackPolicyHandler}. Requirements:
 * <ul>
 *   <li>{@link #setPlaybackMode(Session.PlaybackMode)} to be set
 * </ul>
 */
class DefaultPlaybackPolicyHandler implements PlaybackPolicyHandler {
    /**
     * The playback mode;
     */
    private PlaybackMode mPlaybackMode = null;

    /**
     * Construct with playback mode set
     * @param playbackMode PlaybackMode
     */
    DefaultPlaybackPolicyHandler(final PlaybackMode playbackMode) {
        // Each decision method switches on the mode, so it must be non-null before any of them
        // runs; switching on a null enum throws NullPointerException.
        setPlaybackMode(playbackMode);
    }

    @Override
    public boolean canChangeVolume(boolean adPlaying, long playbackPosition, List<AdBreak> schedule) {
        boolean status;
        // Both branches yield true, so volume changes are allowed in every mode, whether or not an
        // ad is playing.
        switch (mPlaybackMode) {
            case LIVE:
                status = true;
                break;
            default:
                status = true;
        }
        return status;
    }

    @Override
    public boolean canClickThrough(String clickthroughUrl, long playbackPosition, List<AdBreak> schedule) {
        boolean status;
        switch (mPlaybackMode) {
            case LIVE:
                status = true;
                break;
            default:
                status = true;
        }
        return status;
    }

    @Override
    public boolean canPause(long playbackPosition, List<AdBreak> schedule) {
        boolean status;
        // LIVE is the only mode that refuses to pause; any other mode allows it.
        switch (mPlaybackMode) {
            case LIVE:
                status = false;
                break;
            default:
                status = true;
        }
        return status;
    }

    @Override
    public boolean canResize(boolean adPlaying, long playbackPosition, List<AdBreak> schedule) {
        boolean status;
        switch (mPlaybackMode) {
            case LIVE:
                status = true;
                break;
            default:
                status = true;
        }
        return status;
    }

    @Override
    public boolean canResizeCreative(boolean creativeIsVisible, long playbackPosition, List<AdBreak> schedule) {
        boolean status;
        switch (mPlaybackMode) {
            case LIVE:
                status = true;
                break;
            default:
                status = true;
        }
        return status;
    }

    @Override
    public int canSkip(long playbackPosition, List<AdBreak> schedule, long skipDelay) {
        int seconds;
        // LIVE returns -1 and any other mode returns 0; skipDelay and playbackPosition never
        // change the result.
        switch (mPlaybackMode) {
            case LIVE:
                seconds = -1;
                break;
            default:
                seconds = 0;
        }
        return seconds;
    }

    @Override
    public boolean canStop(long playbackPosition, List<AdBreak> schedule) {
        boolean status;
        switch (mPlaybackMode) {
            case LIVE:
                status = true;
                break;
            default:
                status = true;
        }
        return status;
    }

    @Override
    public void setPlaybackMode(PlaybackMode playbackMode) {
        // Replacing the mode takes effect on the next decision call, with no other state to reset.
        mPlaybackMode = playbackMode;
    }

    @Override
    public void didSeek(long playbackPosition, long position, List<AdBreak> schedule) {

    }

    @Override
    public void didSkip(long playbackPosition, long position, List<AdBreak> schedule) {

    }

    @Override
    public long willSeekTo(long requestedTime, List<AdBreak> schedule, long seekTimeLimit) {
        long position;
        // In LIVE the request is discarded, so a request of 10000 or 90000 with a limit of 30000
        // both return 30000; other modes return requestedTime unchanged.
        switch (mPlaybackMode) {
            case LIVE:
                position = seekTimeLimit;
                break;
            default:
                position = requestedTime;
        }
        return position;
    }
}
