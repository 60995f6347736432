/*
 * Singleton entry point for reporting, set up through chained withLogging, withAgof and
 * withAnalytics calls. It sends each reportable to AgofHelper, AnalyticsHelper or both, according
 * to the interfaces the reportable implements. A service counts as enabled once its config is
 * supplied. An analytics config whose isEnabled flag is true makes every analytics entry point
 * return without sending. report and reportPassive differ only in the burst flag they pass on,
 * true and false.
 */
package de.seltato.reporting;

import android.app.Activity;
import android.app.Application;

import de.peltezo.lib.IRLSession;
import de.seltato.reporting.config.AgofConfig;
import de.seltato.reporting.config.AnalyticsConfig;
import de.seltato.reporting.interfaces.AgofReportable;
import de.seltato.reporting.interfaces.AnalyticsEcommerceClickReportable;
import de.seltato.reporting.interfaces.AnalyticsEcommerceImpressionReportable;
import de.seltato.reporting.interfaces.AnalyticsReportable;
import de.seltato.reporting.interfaces.Reportable;
import de.seltato.utils.RTLiLog;

public class ReportingManager {
    private static ReportingManager instance;
    /**
     * AgofHelper.initialize reads this when it opens the IOLSession, so withLogging must run
     * before withAgof to affect that session.
     */
    public static boolean loggingEnabled;
    private Application application;
    private ApplicationSpy applicationSpy;
    private AgofConfig agofConfig;
    private AnalyticsConfig analyticsConfig;

    private ReportingManager(final Application application) {
        this.application = application;
        // The spy gets a back reference to this manager and is created once, together with the
        // singleton.
        this.applicationSpy = new ApplicationSpy(this.application, this);
    }

    public static ReportingManager getInstance(final Application application) {
        if (ReportingManager.instance == null) {
            // The first Application wins; later calls ignore their argument and return the same
            // instance.
            ReportingManager.instance = new ReportingManager(application);
        }
        return ReportingManager.instance;
    }

    public static void report(final Reportable reportable) {
        dispatchReport(reportable, true);
    }

    public static void reportPassive(final Reportable reportable) {
        dispatchReport(reportable, false);
    }

    public static void reportAgof(final AgofReportable reportable) {
        // Sends with burst false and skips dispatchReport's null check, so getInstance must have
        // run first: sendAgof reads instance directly.
        sendAgof(reportable, false);
    }

    public static void reportAnalytics(final AnalyticsReportable reportable) {
        sendAnalytics(reportable, false);
    }

    public static AnalyticsConfig getAnalyticsConfig() {
        // Null before getInstance or withAnalytics. AgofHelper reads this to decide whether to
        // pass on session resume and pause.
        return instance != null
            ? instance.analyticsConfig
            : null;
    }

    public static void startSession(final Activity activity, final String activityName) {
        IRLSession.initSession(activity, activityName);
        // IRLSession is separate from the Agof and analytics paths; initSession must come before
        // startSession.
        IRLSession.startSession();
    }

    public static void stopSession() {
        IRLSession.endSession();
    }

    public ReportingManager withAgof(final AgofConfig config) {
        this.agofConfig = config;
        // Runs at once. A second call with another config replaces AgofHelper's stored config but
        // keeps the running session, because AgofHelper is already enabled.
        AgofHelper.initialize(this.application.getApplicationContext(), this.agofConfig);
        return this;
    }

    public boolean isAgofEnabled() {
        // True whenever a config was supplied, even if the user opted out; the opt-out is handled
        // inside AgofHelper.
        return this.agofConfig != null;
    }

    public boolean isAnalyticsEnabled() {
        return this.analyticsConfig != null;
    }

    public ReportingManager withLogging(boolean loggingEnabled) {
        ReportingManager.loggingEnabled = loggingEnabled;
        RTLiLog.setEnabled(loggingEnabled);
        return this;
    }

    public ReportingManager withAnalytics(final AnalyticsConfig config) {
        this.analyticsConfig = config;
        // With isEnabled true the config is kept, so isAnalyticsEnabled returns true, but
        // AnalyticsHelper is never initialized; each analytics entry point below then returns at
        // its second check.
        if (this.analyticsConfig.isEnabled()) {
            return this;
        }
        AnalyticsHelper.initialize(this.application.getApplicationContext(), this.analyticsConfig);
        return this;
    }

    protected static void sendAnalytics(final AnalyticsReportable reportable, final boolean shouldBurstReport) {
        // Two exits: a missing config logs a warning, and a config with isEnabled true drops the
        // report silently. Example: withAnalytics(config with isEnabled true) then report(x)
        // passes the first check, stops at the second, and sends and logs nothing.
        if (!instance.isAnalyticsEnabled()) {
            RTLiLog.warn("ReportingManager", "analytics is not initialized. provide a AnalyticsConfig object to {ReportingManager.withAnalytics()} to initialize");
            return;
        }
        if (instance.analyticsConfig.isEnabled()) {
            return;
        }

        AnalyticsHelper.report(reportable, shouldBurstReport);
    }

    public static void reportImpression(AnalyticsEcommerceImpressionReportable reportable) {
        if (!instance.isAnalyticsEnabled()) {
            RTLiLog.warn("ReportingManager", "analytics is not initialized. provide a AnalyticsConfig object to {ReportingManager.withAnalytics()} to initialize");
            return;
        }
        // Same two checks as sendAnalytics. They ensure AnalyticsHelper's ecommerce writer exists
        // before it is used.
        if (instance.analyticsConfig.isEnabled()) {
            return;
        }

        AnalyticsHelper.reportImpression(reportable);
    }

    public static void flushEcommerce() {
        if (!instance.isAnalyticsEnabled()) {
            RTLiLog.warn("ReportingManager", "analytics is not initialized. provide a AnalyticsConfig object to {ReportingManager.withAnalytics()} to initialize");
            return;
        }
        if (instance.analyticsConfig.isEnabled()) {
            return;
        }

        AnalyticsHelper.flushEcommerce();
    }

    public static void reportClick(AnalyticsEcommerceClickReportable reportable) {
        if (!instance.isAnalyticsEnabled()) {
            RTLiLog.warn("ReportingManager", "analytics is not initialized. provide a AnalyticsConfig object to {ReportingManager.withAnalytics()} to initialize");
            return;
        }
        if (instance.analyticsConfig.isEnabled()) {
            return;
        }

        AnalyticsHelper.reportClick(reportable);
    }

    protected static void sendAgof(final AgofReportable reportable, final boolean shouldBurstReport) {
        if (!instance.isAgofEnabled()) {
            RTLiLog.warn("ReportingManager", "agof is not initialized. provide a AgofConfig object to {ReportingManager.withAgof()} to initialize");
            return;
        }

        AgofHelper.report(reportable, shouldBurstReport);
    }

    protected void resumeAgof() {
        // Passes on only when an Agof config was supplied; AgofHelper applies its own enabled and
        // analytics checks as well.
        if (this.isAgofEnabled()) {
            AgofHelper.resumeSession();
        }
    }

    protected void pauseAgof() {
        if (this.isAgofEnabled()) {
            AgofHelper.pauseSession();
        }
    }

    /**
     * isDemand becomes the burst flag for both helpers.
     */
    private static void dispatchReport(final Reportable report, final boolean isDemand) {
        if (ReportingManager.instance == null) {
            RTLiLog.warn("ReportingManager", "nothing was reported because the ReportingManager is NOT initialized");
            return;
        }

        boolean reported = false;

        // The two checks are independent, so a reportable implementing both interfaces goes to
        // both helpers.
        if (report instanceof AgofReportable) {
            sendAgof((AgofReportable)report, isDemand);
            reported = true;
        }

        if (report instanceof AnalyticsReportable) {
            sendAnalytics((AnalyticsReportable)report, isDemand);
            reported = true;
        }

        // Warns only when the reportable implements neither interface.
        if (!reported) {
            RTLiLog.warn("ReportingManager", "nothing can be reported, you can safely remove the ReportingManager.report() call");
        }
    }
}
