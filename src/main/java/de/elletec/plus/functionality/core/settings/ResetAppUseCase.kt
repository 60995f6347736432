/*
 * Erases the app's user data through ActivityManager.clearApplicationUserData, which on Android
 * also kills the app process.
 */
package de.elletec.plus.functionality.core.settings

import android.app.ActivityManager
import javax.inject.Inject

class ResetAppUseCase @Inject constructor(
    private val activityManager: ActivityManager,
) {
    fun resetApp() {
        activityManager.clearApplicationUserData()
    }
}
