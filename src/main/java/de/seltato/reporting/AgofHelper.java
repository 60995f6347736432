/*
 * Static gateway for Agof reporting through IOLSession. It switches between an AgofWriter and a
 * VoidWriter that drops every report. initialize stores the config and starts a session unless one
 * is already enabled or the opt-out flag is set in shared preferences. optOut flushes logged
 * events, sets the flag and ends the session. optIn clears the flag and runs initialize again with
 * the stored config. Session resume and pause are passed on only while enabled and while the
 * analytics config's isEnabled flag is not set.
 */
package de.seltato.reporting;

import android.content.Context;

import de.infonline.lib.IOLSession;
import de.seltato.reporting.config.AgofConfig;
import de.seltato.reporting.config.AnalyticsConfig;
import de.seltato.reporting.interfaces.AgofReportable;
import de.seltato.reporting.writer.AgofWriter;
import de.seltato.reporting.writer.VoidWriter;
import de.seltato.reporting.writer.Writer;
import de.seltato.utils.RTLiLog;
import de.seltato.utils.RTLiUtils;

public final class AgofHelper {
    private static Writer writer = new VoidWriter();
    private static boolean enabled = false;
    private static AgofConfig config;

    public static void initialize(final Context context, final AgofConfig config) {
        // Stored before the early return, so reinitialize after optIn has a config even when this
        // call starts nothing.
        AgofHelper.config = config;
        // Repeat calls while enabled return here, so no second session is opened.
        if (AgofHelper.enabled || isOptedOut(context)) {
            return;
        }

        IOLSession.initIOLSession(context, config.getAgofId(), ReportingManager.loggingEnabled);
        IOLSession.startSession();

        AgofHelper.writer = new AgofWriter();
        AgofHelper.enabled = true;
    }

    public static void optOut(final Context context) {
        // Logged events are sent before disable terminates the session.
        IOLSession.sendLoggedEvents();
        // commit() writes synchronously, so isOptedOut sees the flag at once.
        RTLiUtils.getPreferences(context, "SP_AgofHelper").edit().putBoolean("optOutActive_agof", true).commit();

        RTLiLog.info("AgofHelper", "Agof OptOut is enabled: reporting to /dev/null");
        AgofHelper.disable();
    }

    public static void optIn(final Context context) {
        RTLiUtils.getPreferences(context, "SP_AgofHelper").edit().remove("optOutActive_agof").commit();

        RTLiLog.info("AgofHelper", "Agof OptOut is disabled: delegating reports to INFOnline");
        AgofHelper.reinitialize(context);
    }

    public static void reinitialize(Context context) {
        // Needs an earlier initialize: with a null config and no opt-out flag set,
        // config.getAgofId() throws a NullPointerException.
        initialize(context, config);
    }

    public static boolean isOptedOut(final Context context) {
        return RTLiUtils.getPreferences(context, "SP_AgofHelper")
            .getBoolean("optOutActive_agof", false);
    }

    public static void report(final AgofReportable reportable, final boolean shouldBurstReport) {
        AgofHelper.writer.write(reportable, shouldBurstReport);
    }

    public static void resumeSession() {
        final AnalyticsConfig analyticsConfig = ReportingManager.getAnalyticsConfig();
        // When the analytics config's isEnabled flag is true, the session is neither resumed nor
        // paused; this is the same check ReportingManager uses to skip analytics.
        if (analyticsConfig != null && analyticsConfig.isEnabled()) {
            return;
        }

        if (AgofHelper.enabled) {
            IOLSession.onActivityStart();
        }
    }

    public static void pauseSession() {
        final AnalyticsConfig analyticsConfig = ReportingManager.getAnalyticsConfig();
        if (analyticsConfig != null && analyticsConfig.isEnabled()) {
            return;
        }

        if (AgofHelper.enabled) {
            IOLSession.onActivityStop();
        }
    }

    private static void disable() {
        // Repeated calls are harmless: terminateSession runs only for an enabled session.
        if (!AgofHelper.enabled) {
            return;
        }

        IOLSession.terminateSession();

        AgofHelper.writer = new VoidWriter();
        AgofHelper.enabled = false;
    }
}
