/*
 * Tracks started activities by registering lifecycle callbacks on the application at construction.
 * A start adds an activity and a stop removes it, so the map holds only those between onStart and
 * onStop. Activities started before this singleton is built are not seen until they start again.
 */
package de.elletec.plus.framework.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveActivityProviderImpl
    @Inject
    constructor(@ApplicationContext context: Context) : ActiveActivityProvider {
        // Weak keys let collected activities drop out even without a stop callback.
        private val activities = WeakHashMap<Activity, Boolean>()

        private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                activities[activity] = true
            }

            override fun onActivityStopped(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

        init {
            val application = context.applicationContext as Application
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }

        override fun currentActivity(): Activity? {
            // With several started activities, the result follows the map's hash iteration order,
            // not the order in which they started.
            return activities.entries.find { it.key != null && it.value }?.key
        }
    }
