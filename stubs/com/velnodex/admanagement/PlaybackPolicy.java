// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// what the player asks a session before acting.
package com.velnodex.admanagement;

public interface PlaybackPolicy {
    boolean canChangeVolume(boolean mute);

    boolean canClickThrough(String url);

    boolean canPause();

    boolean canResize(boolean fullscreen);

    boolean canResizeCreative(boolean expand);

    int canSkip();

    boolean canStop();

    long willSeekTo(long position);
}
