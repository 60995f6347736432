package de.seltato.reporting.interfaces;

import java.util.Map;

/**
 * A screen view that carries its own custom dimensions (position to value).
 */
public interface AnalyticsScreenDimensionsReportable extends AnalyticsScreenReportable {
    Map<Integer, String> getScreenDimensions();
}
