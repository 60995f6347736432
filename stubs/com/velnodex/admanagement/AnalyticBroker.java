// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// where the parsed adverts send their tracking reports.
package com.velnodex.admanagement;

public interface AnalyticBroker {
    void fireTrackingReport(TrackingReport event);

    void fireTrackingReport(TrackingReport event, Creative creative);

    void fireTrackingReport(TrackingReport event, IndustryIcon icon);

    Session.SessionProperties getSessionProperties();

    ParsingErrors getParsingErrorsList();

    void notifyTrackingEvent(String eventType, Creative creative);

    long normaliseAdBreakStart(long requestedStart, String originator);
}
