/*
 * Forwards work to AdjustRepository: start delegates initialisation, and only resume and pause are
 * passed on, once for each activity. These callbacks arrive only while the handler is registered
 * as the application's activity lifecycle callbacks.
 */
package de.elletec.plus.functionality.tracking.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository
import javax.inject.Inject

/**
 * Starts Adjust and reports the activity lifecycle (resume/pause) that its session tracking needs.
 */
class TrackAdjustHandler @Inject constructor(
    private val repository: AdjustRepository,
) : Application.ActivityLifecycleCallbacks {

    fun start() = repository.start()

    override fun onActivityResumed(activity: Activity) = repository.onResume()

    override fun onActivityPaused(activity: Activity) = repository.onPause()

    /**
     * The remaining lifecycle callbacks have no Adjust counterpart here and just return Unit.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
