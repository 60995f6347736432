package de.peltezo.lib;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import de.peltezo.lib.model.tasks.LocalSavedRequestTask;
import de.peltezo.lib.model.tasks.MemberInvitationTask;
import de.peltezo.lib.services.PeltezoServiceImpl;
import de.peltezo.lib.utils.DataStorage;
import de.peltezo.lib.utils.DataValidator;
import de.peltezo.lib.utils.IRLogger;

/**
 * The Class IRLSession.
 */
public class IRLSession {

    /**
     * The Constant logTag.
     */
    private static final String logTag = IRLSession.class.getName();

    /**
     * The appContext.
     */
    protected static Context appContext;

    /**
     * Static-only API; no instances.
     */
    private IRLSession() {

    }

    /**
     * Initializes the library: sets the debug mode, keeps the activity as context and saves the
     * application identifier.
     *
     * @param activityContext
     *            current activity context. Must not be null because then an
     *            {@link IllegalArgumentException} is thrown.
     * @param applicationIdentifier
     *            registered application identifier. Must not be null
     *            because then an {@link IllegalArgumentException} is thrown.
     * @param debugMode
     *            if true, debug logging is enabled.
     */
    public static void initSession(Activity activityContext, String applicationIdentifier, boolean debugMode) {
        // These checks run outside the try block, so they throw to the caller. Later failures are
        // only logged.
        if (activityContext == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }

        if (applicationIdentifier == null) {
            throw new IllegalArgumentException("ApplicationIdentifier must not be null.");
        }

        try {
            // Any failure from here on is logged, not thrown. appContext may already be set even
            // if saving the identifier fails.
            IRLogger.debugMode = debugMode ? DebugMode.ON : DebugMode.OFF;

            IRLogger.logDebug(logTag, "IRLSession Version Number: 1.4.0");
            IRLogger.logDebug(logTag, "run initIRLSession");
            // The activity itself is held statically until endSession clears it.
            appContext = activityContext;

            IRLogger.logDebug(logTag, "save app identifier: " + applicationIdentifier);
            DataStorage.saveValue(appContext, "appIdentifier", applicationIdentifier);

        } catch (Exception e) {
            IRLogger.logError(logTag, e.getMessage());
        }
    }

    /**
     * Method wrap for initSession with debugMode false.
     *
     * @param activityContext
     *            current activity context
     * @param applicationIdentifier
     *            registered application identifier
     */
    public static void initSession(Activity activityContext, String applicationIdentifier) {
        initSession(activityContext, applicationIdentifier, false);
    }

    /**
     * Sends the locally saved requests and starts the member invitation.
     *
     * @return false if no context is set, the invitation is skipped or an error occurred.
     */
    public static boolean startSession() {
        // initSession must have run and not been ended since.
        if (appContext == null) {
            IRLogger.logDebug(logTag, "Missing ApplicationContext.");
            return false;
        }

        try {
            IRLogger.logDebug(logTag, "start Session");
            // Since Honeycomb, execute runs tasks one at a time. The thread pool lets them run in
            // parallel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                new LocalSavedRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appContext);
            } else {
                new LocalSavedRequestTask().execute(appContext);
            }

            // Saved requests are still sent when the invitation is blocked; only the invitation is
            // skipped.
            if (DataValidator.isInvitationBlocked(appContext)) {
                return false;
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                new MemberInvitationTask(appContext, new PeltezoServiceImpl(appContext)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new MemberInvitationTask(appContext, new PeltezoServiceImpl(appContext)).execute();
            }
        } catch (Exception e) {
            // Failures while starting the tasks are only logged; the caller sees false.
            IRLogger.logError(logTag, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Ends a session in which all variables are destroyed. For the library to function, initSession must be called again.
     *
     * @return always true.
     */
    public static boolean endSession() {
        IRLogger.logDebug(logTag, "terminating Session");
        // A failure here is only logged, and true is returned regardless.
        try {
            clearStorage();
        } catch (Exception e) {
            IRLogger.logWarning(logTag, "DataStorage couldn't be cleared");
        }
        IRLogger.logDebug(logTag, "Session terminated");
        return true;
    }

    /**
     * Clears the saved data and drops the context.
     */
    private static void clearStorage() {
        if (appContext != null) {
            DataStorage.clearData(appContext);
        }
        // Reached only if clearData did not throw. Otherwise the context stays set.
        appContext = null;
    }
}
