/*
 * Keeps a global debug flag that gates the log helper, which writes to Android's debug log.
 */
package tv.zenvotor.smartclientcore

import android.util.Log

fun setCoreDebug(coreDebug: Boolean) {
	tv.zenvotor.smartclientcore.coreDebug = coreDebug
}

fun getCoreDebug() = coreDebug

@JvmField internal var coreDebug: Boolean = false

inline fun Any.log(level: LOG_LEVEL = LOG_LEVEL.LIBRARY, tag: String = javaClass.simpleName, message: () -> String) {
	// The message lambda runs only when debug is on and the level is JS, so calls at the default
	// LIBRARY level print nothing.
	if (getCoreDebug() && level == LOG_LEVEL.JS) {
		Log.d(tag, message())
	}
}
