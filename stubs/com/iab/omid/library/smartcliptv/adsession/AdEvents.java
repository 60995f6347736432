// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// impression and loaded events of a session; each may be sent once.
package com.iab.omid.library.smartcliptv.adsession;

import com.iab.omid.library.smartcliptv.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean impressionSent = false;
    private boolean loadedSent = false;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    /**
     * Here an unstarted session throws and repeated calls are allowed; the Open Measurement SDK
     * starts the session itself and refuses a second impression event.
     */
    public void impressionOccurred() {
        if (!adSession.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
        impressionSent = true;
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        if (loadedSent) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        loadedSent = true;
    }

    public boolean isImpressionSent() {
        return impressionSent;
    }
}
