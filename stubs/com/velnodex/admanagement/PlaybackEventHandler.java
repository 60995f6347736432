// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// what the player reports to a session.
package com.velnodex.admanagement;

public interface PlaybackEventHandler {
    enum PlayerEvent {
        READY,
        START,
        STOP,
        PAUSE,
        RESUME,
        SEEK,
        STALL,
        CONTINUE,
        ADVERT_SKIP,
        ADVERT_REWIND
    }

    enum ViewSize {
        EXPANDED,
        COLLAPSED
    }

    void onTimedMetadata(TimedMetadata metadata);

    void onPlayerEvent(PlayerEvent playerEvent, long playhead);

    void onPlayheadUpdate(long position);

    void onViewSizeChange(ViewSize size);

    void onVolumeChange(boolean isMuted);
}
