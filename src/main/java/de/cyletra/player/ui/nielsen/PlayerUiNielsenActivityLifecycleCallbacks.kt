package de.cyletra.player.ui.nielsen

import android.app.Activity
import android.app.Application
import android.os.Bundle

import de.cyletra.player.nielsen.interfaces.NielsenCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Signals Nielsen completion when an activity is destroyed; every other lifecycle event is
 * ignored.
 */
class PlayerUiNielsenActivityLifecycleCallbacks(
    private val coroutineScope: CoroutineScope,
    private val nielsenCallback: NielsenCallback,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
       // NOP required by ActivityLifecycleCallbacks interface
    }

    override fun onActivityStarted(activity: Activity) {
        // NOP required by ActivityLifecycleCallbacks interface
    }

    override fun onActivityResumed(activity: Activity) {
        // NOP required by ActivityLifecycleCallbacks interface
    }

    override fun onActivityPaused(activity: Activity) {
        // NOP required by ActivityLifecycleCallbacks interface
    }

    override fun onActivityStopped(activity: Activity) {
        // NOP required by ActivityLifecycleCallbacks interface
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // NOP required by ActivityLifecycleCallbacks interface
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This runs for each destroyed activity it is registered for, so onComplete may run more
        // than once. The call runs later in coroutineScope and never starts if that scope is
        // already cancelled.
        coroutineScope.launch {
            nielsenCallback.onComplete()
        }
    }
}
