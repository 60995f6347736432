/*
 * Forwards activity lifecycle changes to ReportingManager. Registering in the constructor is all
 * the setup needed. After that, each resumed activity calls resumeAgof and each paused one calls
 * pauseAgof. The other callbacks do nothing and exist only because the interface requires them.
 */
package de.seltato.reporting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the application's activities: the AGOF session is resumed when an activity comes to the
 * front and paused when it leaves.
 */
class ApplicationSpy implements Application.ActivityLifecycleCallbacks {
    private final ReportingManager reportingManager;

    ApplicationSpy(final Application application, final ReportingManager reportingManager) {
        this.reportingManager = reportingManager;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        reportingManager.resumeAgof();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // When one activity gives way to another, the old one is paused before the new one is
        // resumed, so the AGOF session is paused and then resumed again.
        reportingManager.pauseAgof();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
