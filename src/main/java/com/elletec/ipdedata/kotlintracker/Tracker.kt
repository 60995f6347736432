/*
 * Buffers timestamped analytics events in memory and periodically posts them as one JSON batch to
 * a collector endpoint. Each event is an array holding the name, the milliseconds since this
 * tracker was created, and then fields specific to its type. recordEvent appends events to a
 * shared list under the instance lock, and flushEvents serializes that list and clears it. A
 * HandlerThread runs the flush every 30 seconds once start() or a non-empty consent string enables
 * the timer. Each POST runs on the coroutine dispatcher while the caller blocks, and the uid the
 * server returns is kept and persisted.
 */
package com.elletec.ipdedata.kotlintracker

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Tracker private constructor(context: Context, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * The companion inherits getInstance, so Tracker.getInstance(context) builds the one instance
     * with the default IO dispatcher, and the context passed on any later call is ignored.
     */
    companion object : SingletonHolder<Tracker, Context>(::Tracker)

    private val context = context
    private var started = false
    private var stopped = true
    /**
     * Restores the uid that transmit saves under the key "tuid"; it stays empty until a server
     * reply has supplied one.
     */
    private var uid = context.getSharedPreferences("tracker", Context.MODE_PRIVATE)?.getString("tuid", "") ?: ""
    private var consentString: String = ""
    /**
     * The first flush runs 30 s after the timer starts, and each later one runs 30 s after the
     * previous run.
     */
    private val intervalMillis: Long = 30000
    /** Collector base, the setting "plus.endpoint.tracktor"; by default the path /tracktor of the backend setting "plus.backend". */
    private val collectorUrl = System.getProperty("plus.endpoint.tracktor")
        ?: ((System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/') + "/tracktor")
    private val eventUrl = "$collectorUrl/event"
    private val reportUrl = "$collectorUrl/rprtng"

    /**
     * sessionId and pageId are fixed for the life of the instance, so every batch carries the same
     * pair.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val pageId = UUID.randomUUID().toString()

    /**
     * Base for every relative time: an event recorded 4500 ms after construction gets 4500.
     */
    private var startTime: Long = System.currentTimeMillis()

    /**
     * Each entry is one event array; recordEvent and flushEvents touch it only inside
     * synchronized(this).
     */
    private val events = ArrayList<JSONArray>()

    private val netService: TrackerNetService = TrackerNetService()

    private val thread : HandlerThread = HandlerThread("TrackerThread").apply { start() }
    private val handler : Handler? = thread.let { Handler(it.looper) }
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Clearing pending callbacks first keeps at most one queued run, even if startTimer
            // posted another in the meantime; the runnable reschedules itself only while the timer
            // is not stopped.
            handler?.removeCallbacksAndMessages(null)
            if (!stopped) {
                flushEvents()
                handler?.postDelayed(this, intervalMillis)
            }
        }
    }

    /**
     * Builds [floatVal, dataName, dataValue, ...optionalData]; recordEvent then puts the name and
     * the time in front.
     */
    private fun addFloatEvent(name: String, floatVal: Float, dataName: String, dataValue: String, optionalData: JSONArray) {
        val data = JSONArray()
        data.put(floatVal)
        data.put(dataName)
        data.put(dataValue)
        for (i in 0 until optionalData.length()) {
            data.put(optionalData[i])
        }
        recordEvent(name, data)
    }

    private fun addStringEvent(name: String, dataName: String, dataValue: String, optionalData: JSONArray) {
        val data = JSONArray()
        data.put(dataName)
        data.put(dataValue)
        for (i in 0 until optionalData.length()) {
            data.put(optionalData[i])
        }
        recordEvent(name, data)
    }

    private fun report(id: Int, message: String) {
        // runBlocking waits for the launched child, so the caller is held until the POST to the
        // reporting endpoint finishes.
        runBlocking {
            val paramString: String = "?gdpr_consent=OPT-OUT&gdpr_mode_=2&r_id=" + id + "&domain=example"
            launch(dispatcher) {
                netService.sendData(URL(reportUrl + paramString), message)
            }
        }
    }

    private fun reportError(message: String) {
        try {
            report(3, message)
        } catch (e : Exception){
            // just do nothing
        }
    }

    private fun startTimer() {
        // Starts only when the timer is not already running and either start() was called or a
        // consent string is set.
        if (!isRunning && (started || consentString.length > 0)) {
            stopped = false
            handler?.postDelayed(runnable, intervalMillis)
        }
    }

    private fun stopTimer() {
        if (isRunning) {
            stopped = true
            // Drops the queued flush, so no further batches are sent until startTimer runs again.
            handler?.removeCallbacksAndMessages(null)
        }
    }

    private fun transmit(data: String) {
        runBlocking {
            // base URL
            var paramString: String = eventUrl

            // consent string
            if (consentString.length > 0) {
                paramString += "?gdpr_consent=" + consentString

                // add uid
                if (uid.length > 0) {
                    paramString += "&tthc=" + uid
                }
            } else {
                // add uid without consent string
                if (uid.length > 0) {
                    paramString = paramString + "?tthc=" + uid
                }
            }

            // transmit returns only after this child has handled the reply, because runBlocking
            // waits for it.
            launch(dispatcher) {
                val newUid = netService.sendData(URL(paramString), data)
                // The uid is persisted only when the server returns a different, non-empty one. An
                // empty reply (an error) keeps it and stops the timer.
                if (newUid.length > 0 && newUid != uid) {
                    var prefs = context.getSharedPreferences("tracker", Context.MODE_PRIVATE)
                    var editor = prefs.edit()
                    editor.putString("tuid", newUid)
                    editor.apply()
                }

                if (newUid.length > 0) {
                    uid = newUid
                } else {
                    stopTimer()
                }
            }
        }
    }

    fun flushEvents() {
        // The batch time is taken before the lock, measured from construction like the event
        // times.
        val newTime = System.currentTimeMillis()
        val time: Long = newTime - startTime

        synchronized(this) {
            // Sends only while the timer runs and either start() or a consent string enabled
            // tracking.
            if ((consentString.length > 0 || started) && !stopped) {
                val payload = mapOf("uid" to uid,
                    "sid" to sessionId,
                    "pid" to pageId,
                    "time" to time,
                    "events" to events)


                var json = ""
                try {
                    json = JSONObject(payload).toString()
                } catch (e: JSONException) {
                    reportError("Could not convert to JSON")
                    stopTimer()
                }

                transmit(json)
            }

        // Runs whether or not a batch was sent, so events recorded while tracking is disabled are
        // discarded at the next flush.
        events.clear()
        }
    }

    fun recordChange(elementId: String, optionalData: JSONArray) {
        addStringEvent("change", "element-id", elementId, optionalData)
    }

    fun start() {
        started = true
        startTimer()
    }

    /**
     * For example, recordScroll(0, 120, 360, 640, empty) at 2000 ms stores ["scroll", 2000, 0,
     * 120, 360, 640].
     */
    fun recordEvent(message: String, data: JSONArray) {
        val newTime = System.currentTimeMillis()
        val time: Long = newTime - startTime
        val event = JSONArray()
        event.put(message)
        event.put(time)

        for (i in 0 until data.length()) {
            event.put(data[i])
        }

        synchronized(this) {
            events.add(event)
        }
    }

    val isRunning: Boolean
        get() = !stopped

    fun recordScroll(x: Int, y: Int, width: Int, height: Int, optionalData: JSONArray) {
        val data = JSONArray()
        data.put(x)
        data.put(y)
        data.put(width)
        data.put(height)
        for (i in 0 until optionalData.length()) {
            data.put(optionalData[i])
        }
        recordEvent("scroll", data)
    }

    fun recordSeeked(mediaId: String, mediaTimeInSeconds: Float, optionalData: JSONArray) {
        addFloatEvent("seeked", mediaTimeInSeconds, "media-id", mediaId, optionalData)
    }

    fun recordSelect(elementId: String, optionalData: JSONArray) {
        addStringEvent("select", "element-id", elementId, optionalData)
    }

    fun setConsentString(consentString: String) {
        this.consentString = consentString
        // Clearing the consent stops the timer only if start() was never called; a non-empty
        // consent starts the timer.
        if (this.consentString.length == 0) {
            if (!started) {
                stopTimer()
            }
        } else {
            startTimer()
        }
    }
}
