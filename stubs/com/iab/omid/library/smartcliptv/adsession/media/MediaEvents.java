// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// playback events of a started session; values out of range are refused.
package com.iab.omid.library.smartcliptv.adsession.media;

import com.iab.omid.library.smartcliptv.adsession.AdSession;

public final class MediaEvents {
    private final AdSession adSession;
    private String lastEvent;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /**
     * Here any non-null session is accepted; the Open Measurement SDK also requires a native
     * media-events owner and a session not yet started, and refuses a second MediaEvents for one
     * session.
     */
    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new MediaEvents(adSession);
    }

    private void record(String event) {
        if (!adSession.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
        lastEvent = event;
    }

    public String getLastEvent() {
        return lastEvent;
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        checkVolume(mediaPlayerVolume);
        record("start");
    }

    public void firstQuartile() {
        record("firstQuartile");
    }

    public void midpoint() {
        record("midpoint");
    }

    public void thirdQuartile() {
        record("thirdQuartile");
    }

    public void complete() {
        record("complete");
    }

    public void pause() {
        record("pause");
    }

    public void resume() {
        record("resume");
    }

    public void skipped() {
        record("skipped");
    }

    public void volumeChange(float mediaPlayerVolume) {
        checkVolume(mediaPlayerVolume);
        record("volumeChange");
    }

    public void playerStateChange(PlayerState playerState) {
        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        record("playerStateChange");
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        record("adUserInteraction");
    }

    private static void checkVolume(float volume) {
        if (volume < 0f || volume > 1f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }
}
