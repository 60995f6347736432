/*
 * Supplies category, action, label and value for an analytics event hit.
 */
package de.seltato.reporting.interfaces;

public interface AnalyticsEventReportable extends AnalyticsReportable {

    String getCategory();
    String getAction();
    String getLabel();
    long getValue();

}
