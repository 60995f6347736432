package de.seltato.everest.interfaces;

import de.cyletra.vp2gen.model.meta.State;

/**
 * Callback interface used by the {@link de.seltato.everest.video.widevine.plugin.GeoblockCheckLive}
  */
public interface GeoblockLiveListener {

    /**
     * Notify listener that the request was detected as blocked
     *
     * @param blockedMessage the message parsed from the blocked response
     */
    void onGeoblocked(String blockedMessage);

    /**
     * Notify listener about the result of the geoblock check request.
     *
     * @param state the state where the the video plugin is currently playing
     * @param result the geoblock check result
     */
    void onGeoblockCheckResult(State state, int result);
}
