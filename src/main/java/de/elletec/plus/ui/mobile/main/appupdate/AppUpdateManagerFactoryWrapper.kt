/*
 * Creates a Play Core AppUpdateManager for a context through AppUpdateManagerFactory, so that
 * AppUpdateHandler gets the manager for all its update checks through an injected object.
 */
package de.elletec.plus.ui.mobile.main.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import javax.inject.Inject

class AppUpdateManagerFactoryWrapper @Inject constructor() {
    fun createManager(context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }
}
