// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// what the session is told about an advert's impression, errors and viewability.
package com.velnodex.admanagement;

public interface AdvertEventHandler {
    enum ViewableEvent {
        VIEWABLE,
        NOT_VIEWABLE,
        VIEW_UNDETERMINED
    }

    void onErrorEvent(int errorCode);

    void onImpressionEvent();

    void onViewableEvent(ViewableEvent viewable);
}
