// Stand-in for the INFOnline measurement SDK's session (de.infonline.lib, not served): an analytics backend, so the
// session only keeps its state and the events logged since the last send; nothing leaves the device.
package de.infonline.lib

import android.content.Context

object IOLSession {
    class Event(val type: IOLEventType, val code: String?, val comment: String?)

    var offerIdentifier: String? = null
        private set
    var debugMode = false
        private set
    var running = false
        private set
    var inForeground = false
        private set
    val loggedEvents = ArrayList<Event>()

    @JvmStatic
    fun initIOLSession(context: Context, offerIdentifier: String?, debugMode: Boolean) {
        this.offerIdentifier = offerIdentifier
        this.debugMode = debugMode
    }

    @JvmStatic
    fun startSession() {
        running = offerIdentifier != null
    }

    @JvmStatic
    fun onActivityStart() {
        inForeground = true
    }

    @JvmStatic
    fun onActivityStop() {
        inForeground = false
    }

    @JvmStatic
    fun logEvent(type: IOLEventType, code: String?, comment: String?) {
        if (running) loggedEvents.add(Event(type, code, comment))
    }

    /** Sending means handing the logged events over; here they are only dropped. */
    @JvmStatic
    fun sendLoggedEvents() {
        loggedEvents.clear()
    }

    @JvmStatic
    fun terminateSession() {
        running = false
        loggedEvents.clear()
    }
}
