package de.seltato.reporting.interfaces;

/**
 * A screen view for analytics.
 */
public interface AnalyticsScreenReportable extends AnalyticsReportable {
}
