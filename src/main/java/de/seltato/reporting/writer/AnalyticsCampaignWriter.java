/*
 * Sends a campaign event hit to the given tracker, built from the campaign parameters of the
 * reportable's URL. It sets the tracker's screen name first when one is given.
 */
package de.seltato.reporting.writer;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.seltato.reporting.interfaces.AnalyticsCampaignReportable;
import de.seltato.reporting.interfaces.Reportable;
import de.seltato.utils.RTLiLog;

public class AnalyticsCampaignWriter extends Writer {

    private final Tracker tracker;

    public AnalyticsCampaignWriter(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Convenience overload; the refreshed flag makes no difference to campaign hits.
     */
    public void write(Reportable reportable) {
        this.write(reportable, false);
    }

    @Override
    public void write(Reportable reportable, boolean refreshed) {
        // The cast fails with ClassCastException for other reportable types, while a null
        // reportable passes the cast and sends nothing.
        sendCampaignHit((AnalyticsCampaignReportable)reportable);
    }

    private void sendCampaignHit(AnalyticsCampaignReportable reportable) {
        if(reportable != null) {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

            // set screen name
            if (reportable.getCampaignScreenName() != null) {
                // The screen name is set on the tracker itself, so it also applies to hits sent
                // afterwards.
                tracker.setScreenName(reportable.getCampaignScreenName());
            }

            eventBuilder.setCampaignParamsFromUrl(reportable.getCampaignUrl());

            RTLiLog.log("AnalyticsCampaignWriter", "GAV: [CAMPAIGN_DATA= " + reportable.getCampaignUrl() + " / SCREEN_NAME= " + reportable.getCampaignScreenName() + "]");
            tracker.send(eventBuilder.build());
        }
    }
}
