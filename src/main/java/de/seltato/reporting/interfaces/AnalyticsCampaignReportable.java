/*
 * Supplies the campaign URL and optional screen name for campaign hits.
 */
package de.seltato.reporting.interfaces;

public interface AnalyticsCampaignReportable extends AnalyticsReportable {

    String getCampaignUrl();
    String getCampaignScreenName();
}
