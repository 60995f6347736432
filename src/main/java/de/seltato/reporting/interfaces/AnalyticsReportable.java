package de.seltato.reporting.interfaces;

/**
 * A report for analytics; a null screen name keeps the tracker's current screen.
 */
public interface AnalyticsReportable extends Reportable {
    String getScreenName();
}
