/*
 * Static gateway to Google Analytics. initialize builds two trackers from the config, one for
 * general hits and one for ecommerce, and wraps them in writers for events, screens, campaigns and
 * ecommerce. report routes each reportable to a writer by the interface it implements. The opt-out
 * flag lives in shared preferences and is applied through setAppOptOut. optOut and optIn change
 * that flag, then run initialize again with the stored config, which builds fresh trackers and
 * writers.
 */
package de.seltato.reporting;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.seltato.reporting.config.AnalyticsConfig;
import de.seltato.reporting.interfaces.AnalyticsCampaignReportable;
import de.seltato.reporting.interfaces.AnalyticsEcommerceClickReportable;
import de.seltato.reporting.interfaces.AnalyticsEcommerceImpressionReportable;
import de.seltato.reporting.interfaces.AnalyticsEventReportable;
import de.seltato.reporting.interfaces.AnalyticsReportable;
import de.seltato.reporting.interfaces.AnalyticsScreenReportable;
import de.seltato.reporting.writer.AnalyticsCampaignWriter;
import de.seltato.reporting.writer.AnalyticsEcommerceWriter;
import de.seltato.reporting.writer.AnalyticsEventWriter;
import de.seltato.reporting.writer.AnalyticsScreenWriter;
import de.seltato.reporting.writer.VoidWriter;
import de.seltato.reporting.writer.Writer;
import de.seltato.utils.RTLiLog;
import de.seltato.utils.RTLiUtils;

public final class AnalyticsHelper {
    private static Writer eventWriter;
    private static AnalyticsScreenWriter screenWriter;
    private static AnalyticsCampaignWriter campaignWriter;
    private static AnalyticsEcommerceWriter ecommerceWriter;
    private static Tracker tracker;
    private static Tracker ecommerceTracker;
    private static AnalyticsConfig config;
    private static boolean initialized;

    static {
        // Reports before initialize are dropped: events go to the VoidWriter, and screen and
        // campaign reports are skipped while their writers are still null.
        AnalyticsHelper.eventWriter = new VoidWriter();
        AnalyticsHelper.initialized = false;
    }

    public static void initialize(final Context context, final AnalyticsConfig config) {
        // Stored first because setUserId, called below, writes into this config, and optOut and
        // optIn reuse it later.
        AnalyticsHelper.config = config;

        final GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // Applied on every initialize, which is why optOut and optIn rerun initialize to change
        // the opt-out state.
        googleAnalytics.setAppOptOut(isOptedOut(context));
        tracker = googleAnalytics.newTracker(config.getSlotCount());
        // Two separate tracker instances, so any value such as the user id must be set on both, as
        // setUserId does.
        ecommerceTracker = googleAnalytics.newTracker(config.getSlotCount());

        if (config.getTrackingId() != null) {
            // Runs only after both trackers exist, since setUserId writes to each of them.
            setUserId(config.getTrackingId());
        }

        tracker.enableAdvertisingIdCollection(true);
        tracker.setAnonymizeIp(true);

        // Same settings as the main tracker, so ecommerce hits are sent like the others.
        ecommerceTracker.enableAdvertisingIdCollection(true);
        ecommerceTracker.setAnonymizeIp(true);

        eventWriter = new AnalyticsEventWriter(tracker, config);
        screenWriter = new AnalyticsScreenWriter(tracker, config);
        campaignWriter = new AnalyticsCampaignWriter(tracker);
        // Writers are rebuilt on each initialize, so any earlier writer and its tracker are
        // replaced.
        ecommerceWriter = new AnalyticsEcommerceWriter(ecommerceTracker, config);

        initialized = true;
    }

    public static void optOut(final Context context) {
        RTLiUtils.getPreferences(context, "SP_AnalyticsHelper").edit().putBoolean("optOutActive_analytics", Boolean.valueOf(true)).commit();

        RTLiLog.info("AnalyticsHelper", "Analytics OptOut is enabled: reporting to /dev/null");
        // Requires an earlier initialize; a null config fails at config.getSlotCount().
        initialize(context, config);
    }

    public static void optIn(final Context context) {
        RTLiUtils.getPreferences(context, "SP_AnalyticsHelper").edit().remove("optOutActive_analytics").commit();

        RTLiLog.info("AnalyticsHelper", "Analytics OptOut is disabled: delegating reports to GAV4");
        initialize(context, config);
    }

    public static void report(final AnalyticsReportable reportable, final boolean shouldBurstReport) {
        // The branches are exclusive and checked in order, so a reportable that is both an event
        // and a screen goes only to the event writer; any other type is ignored.
        if (reportable instanceof AnalyticsEventReportable) {
            AnalyticsHelper.eventWriter.write(reportable, shouldBurstReport);
        }
        else if (reportable instanceof AnalyticsScreenReportable) {
            if (AnalyticsHelper.screenWriter != null) {
                AnalyticsHelper.screenWriter.write(reportable, shouldBurstReport);
            }
        }
        else if (reportable instanceof AnalyticsCampaignReportable) {
            if (AnalyticsHelper.campaignWriter != null) {
                // The campaign writer takes no burst flag.
                AnalyticsHelper.campaignWriter.write(reportable);
            }
        }
    }

    public static void reportImpression(AnalyticsEcommerceImpressionReportable reportable) {
        // ecommerceWriter has no null check and is set only by initialize. ReportingManager calls
        // this only when withAnalytics ran initialize.
        ecommerceWriter.trackImpression(reportable);
    }

    public static void flushEcommerce() {
        ecommerceWriter.flush();
    }

    public static void reportClick(AnalyticsEcommerceClickReportable reportable) {
        ecommerceWriter.trackClick(reportable);
    }

    public static boolean isOptedOut(final Context context) {
        return RTLiUtils.getPreferences(context, "SP_AnalyticsHelper").getBoolean("optOutActive_analytics", false);
    }

    public static void setUserId(String id) {
        // Needs config and both trackers, so it only works after initialize has created them.
        config.setTrackingId(id);
        // "&uid" is the Measurement Protocol user-id field; it is set on both trackers so general
        // and ecommerce hits carry the same id.
        tracker.set("&uid", id);
        ecommerceTracker.set("&uid", id);
    }

    public static void reportSignIn() {
        // Sent only through the main tracker, not the ecommerce one.
        tracker.send(new HitBuilders
                         .EventBuilder()
                         .setCategory("UX")
                         .setAction("User Sign In")
                         .build());
    }

    public static void dispatchHits(Context context) {
        // Sends locally stored hits now instead of waiting for the next scheduled dispatch.
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }

    public static String getClientId() {
        // When the config's isEnabled flag is true, a fixed string is returned and the tracker is
        // not read; otherwise the "&cid" client id comes from the main tracker.
        if (config.isEnabled()) {
            return "test";
        }
        else {
            return tracker.get("&cid");
        }
    }
}
