/*
 * Tracks the resumed RtlPlusVideoPlayer activity through application lifecycle callbacks, so that
 * a player in picture-in-picture can be closed. currentActivity is set on resume and cleared when
 * that activity is destroyed. It is read when another player is about to start, and by
 * isFinishable. Picture-in-picture exists only from API 24, so both checks test the SDK level
 * first.
 */
package de.elletec.plus.functionality.player.cbcvideo

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerActivityInPipFinisher
import de.elletec.plus.functionality.utils.watch.player.RtlPlusVideoPlayer

class CbcVideoPlayerActivityLifecycleCallbacks() : Application.ActivityLifecycleCallbacks, CbcVideoPlayerActivityInPipFinisher {
    /**
     * Only ever holds an RtlPlusVideoPlayer, or null.
     */
    var currentActivity: Activity? = null
        private set

    private val supportsPip: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (activity is RtlPlusVideoPlayer) {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == currentActivity) {
            currentActivity = null
        }
    }

    /**
     * Android calls this hook only on API 29 and above. A player still in picture-in-picture is
     * finished and forgotten before the new player starts.
     */
    override fun onActivityPreStarted(activity: Activity) {
        when (activity) {
            is RtlPlusVideoPlayer -> if (supportsPip && currentActivity != null && currentActivity?.isInPictureInPictureMode == true) {
                currentActivity?.finish()
                currentActivity = null
            }
        }
        super.onActivityPreStarted(activity)
    }

    /**
     * Unlike the pre-start path, this does not clear currentActivity; onActivityDestroyed clears
     * it later. Returns true only when a finish was requested.
     */
    override fun isFinishable(): Boolean {
        if (supportsPip && currentActivity != null && (currentActivity?.isInPictureInPictureMode ?: false)) {
            currentActivity?.finish()
            return true
        }
        return false
    }
}
