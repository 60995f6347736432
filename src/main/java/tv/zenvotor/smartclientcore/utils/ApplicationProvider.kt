/*
 * Exposes the stored Application and lets callers wait for it: a listener runs immediately if the
 * application exists, otherwise it waits in applicationListeners.
 */
package tv.zenvotor.smartclientcore.utils

import android.app.Application

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * provides the application context
 */
object ApplicationProvider {

    internal val applicationListeners = ConcurrentLinkedQueue<(Application) -> Unit>()

    @JvmStatic
    fun listen(listener: (Application) -> Unit) {
        // Queued listeners are never removed, so each later non-null set_appliation call runs them
        // again.
        application?.also { listener(it) } ?: applicationListeners.add(listener)

    }

    @JvmStatic
    val application: Application?
        get() = _appliation
}
