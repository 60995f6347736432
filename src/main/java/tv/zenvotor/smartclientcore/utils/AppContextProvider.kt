/*
 * Hands the process Application to set_appliation when the provider is created, which stores it
 * and runs queued listeners; a non-Application context is ignored, and onCreate always reports
 * success.
 */
package tv.zenvotor.smartclientcore.utils

import android.app.Application
import android.util.Log

import tv.zenvotor.smartclientcore.LOG_LEVEL
import tv.zenvotor.smartclientcore.coreDebug

class AppContextProvider : EmptyProvider() {
    override fun onCreate(): Boolean {
        val context = context

        if (context is Application) {
            val level = LOG_LEVEL.LIBRARY
            val tag = AppContextProvider::class.java.simpleName
            if (coreDebug && level == LOG_LEVEL.JS) {
                Log.d(tag, "context is Application, $context")
            }
            set_appliation(context)
        }
        return true
    }
}
