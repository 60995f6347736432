/*
 * Holds the process-wide Application behind ApplicationProvider and notifies every queued listener
 * whenever a non-null value is stored.
 */
package tv.zenvotor.smartclientcore.utils

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
@JvmField
internal var _appliation: Application? = null

internal fun set_appliation(value: Application?) {
    _appliation = value

    // Storing null clears the value without notifying anyone.
    if (value != null) {
        ApplicationProvider.applicationListeners.forEach {
            it(value)
        }
    }
}
