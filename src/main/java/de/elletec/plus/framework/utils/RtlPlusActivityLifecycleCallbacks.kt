/*
 * Keeps the most recently created or resumed activity in currentActivity, so that code with no
 * activity reference can still reach one. The tracked activity is cleared only when that same
 * activity is destroyed. The other callbacks do nothing.
 */
package de.elletec.plus.framework.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RtlPlusActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * This is null before any activity is created and after the tracked activity is destroyed.
     */
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // no implementation
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // no implementation
    }

    override fun onActivityStarted(activity: Activity) {
        // no implementation
    }

    override fun onActivityStopped(activity: Activity) {
        // no implementation
    }
}
