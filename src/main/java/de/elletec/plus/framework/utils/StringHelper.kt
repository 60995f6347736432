/*
 * Looks up string resources through the currently tracked activity, and returns null when no
 * activity is tracked.
 */
package de.elletec.plus.framework.utils

import androidx.annotation.StringRes

import javax.inject.Inject

class StringHelper @Inject constructor(
    private val activityLifecycleCallbacks: RtlPlusActivityLifecycleCallbacks
) {
    fun getResourceString(@StringRes resId: Int): String? = activityLifecycleCallbacks.currentActivity?.getString(resId)

}
