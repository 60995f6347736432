package de.seltato.reporting.interfaces;

import java.util.Map;

/**
 * An event that adds its own custom dimensions to the persistent ones.
 */
public interface AnalyticsEventDimensionsReportable extends AnalyticsEventReportable {

    /*
    * provide key value pairs, to store ad specific custom dimensions
    * the keys in the getEventDimensions map must not collide with keys in the global dimensions
    * */
    Map<Integer, String> getEventDimensions();

}
