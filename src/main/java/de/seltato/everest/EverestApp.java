/*
 * Application subclass that wires the app up in onCreate and then serves as a static registry: the
 * context, the injection component, and the device-class and feature checks other code calls
 * statically. onCreate must run before any of these statics are used, because appContext and
 * appComponent stay null until then. The same object counts started activities through its own
 * lifecycle callbacks so it can tell whether the app is in the background.
 */
package de.seltato.everest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import de.seltato.everest.dev_utils.dagger.components.ApplicationComponent;
import de.seltato.everest.dev_utils.dagger.components.DaggerApplicationComponent;
import de.seltato.everest.dev_utils.dagger.modules.ApplicationModule;
import de.seltato.everest.db.DbManager;
import de.seltato.everest.domain.AppSession;
import de.seltato.everest.shared.utils.AppUtils;
import de.seltato.everest.shared.utils.PrefsHelper;
import de.seltato.reporting.AnalyticsHelper;
import de.seltato.reporting.ReportingManager;
import de.seltato.reporting.config.AnalyticsConfig;
import de.seltato.tvnow.BuildConfig;
import de.seltato.tvnow.R;

/**
 * The Application of the second program: holds the app context, the device class (read from the
 * screen_type resource) and the app-wide switches.
 */
public class EverestApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static EverestApp instance;
    public static Context appContext;
    /**
     * Starts from the build flag but, unlike DEBUG, is a mutable static that code can change at
     * runtime.
     */
    public static boolean debugMode = BuildConfig.DEBUG;
    /**
     * These switches are plain public statics, false until other code assigns them; nothing here
     * synchronizes them.
     */
    public static boolean castDisabled;
    public static boolean fontsDisabled;
    public static boolean fragmentTransactionsBlocked;
    public static boolean testMode;

    private static ApplicationComponent appComponent;
    /**
     * Number of activities between onStart and onStop; zero means none is visible.
     */
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Two different AppUtils classes, one in shared.utils and one in util, each keep their own
        // static context; both get the same application context here.
        AppUtils.context = appContext;
        de.seltato.everest.util.AppUtils.context = appContext;
        // Built once per process with a module wrapping this Application; getAppComponent returns
        // null if called before this line.
        appComponent = DaggerApplicationComponent.builder().setApplicationModule(new ApplicationModule(this)).build();
        // The session gets the build's version code, API endpoint, stage flavor and debug flag,
        // plus the tracking opt-in as read from preferences at start-up.
        AppSession.INSTANCE.initialize(BuildConfig.VERSION_CODE, BuildConfig.EVEREST_API_ENDPOINT,
                BuildConfig.FLAVOR_STAGE, BuildConfig.DEBUG, isTrackingEnabled());
        // Analytics first: every request's headers ask it for the client id (HeaderInterceptor).
        AnalyticsConfig analyticsConfig = new AnalyticsConfig(R.xml.analytics);
        analyticsConfig.setEnabled(isTrackingEnabled());
        // The stored client_id, or "na" when none has been saved yet.
        analyticsConfig.setTrackingId(PrefsHelper.getStringOrDefault("client_id", "na"));
        AnalyticsHelper.initialize(this, analyticsConfig);
        // The reporting hub the screens report through (page views, events, sessions) holds the same config.
        ReportingManager.getInstance(this).withAnalytics(analyticsConfig);
        // The local format database (A-Z list) opens through this helper; nothing else sets it up.
        DbManager.INSTANCE.initHelper(this);
        // Registered last, so counting starts after set-up; an Application's callbacks see every
        // activity of the process.
        registerActivityLifecycleCallbacks(this);
    }

    public static EverestApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Resources getAppResources() {
        return appContext.getResources();
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    private static String screenType() {
        // The device class comes from a string resource, so it follows the resource qualifiers the
        // system picks for this device; each check reads it again on every call.
        return appContext.getString(R.string.screen_type);
    }

    public static boolean isPhone() {
        return AppUtils.isPhone(screenType());
    }

    public static boolean isSmartphone() {
        // Same check as isPhone.
        return isPhone();
    }

    public static boolean isTv() {
        return AppUtils.isTelevision(screenType());
    }

    public static boolean isTablet() {
        // Any screen type for which both helpers return false counts as a tablet.
        return !isPhone() && !isTv();
    }

    public static String getDeviceType() {
        return AppUtils.getDeviceType(screenType());
    }

    /** Small phones show one column of teasers. */
    public static boolean isCompactLayout() {
        // Uses the other AppUtils class, from the util package.
        return !de.seltato.everest.util.AppUtils.isBigLayout(screenType());
    }

    public static boolean needsTeaserResize() {
        return !isPhone();
    }

    public static boolean isPortraitOnly() {
        return isPhone();
    }

    public static boolean hasWideTouchArea() {
        return isTablet();
    }

    /** Crash reports, cast setup and image loading run as on a device unless a test sets testMode. */
    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isLint() {
        return isTestMode();
    }

    public static boolean isImageLoadingDisabled() {
        return isTestMode();
    }

    /**
     * This and the next two checks always return false; no state switches them.
     */
    public static boolean isScrollSuppressed() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isFullVersion() {
        return false;
    }

    public static boolean isCastDisabled() {
        return castDisabled;
    }

    /** Tracking runs unless the user opted out in the privacy centre. */
    public static boolean isTrackingEnabled() {
        // Reads the preference on every call, while AppSession and the analytics config were
        // handed a plain boolean in onCreate.
        return !PrefsHelper.getBoolean("privacy_analyse_optout", false);
    }

    public static void enableTracking() {
        // Clears the opt-out by writing false; this method itself does not touch the analytics
        // config set up in onCreate.
        PrefsHelper.saveBoolean("privacy_analyse_optout", false);
    }

    public static boolean isAppInBackground() {
        // Also true between onCreate and the first activity's onStart.
        return startedActivities == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Lifecycle callbacks arrive on the main thread, so the unsynchronized counter is only
        // changed there.
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    /**
     * The remaining callbacks are required by the interface but need no work here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
