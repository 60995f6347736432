package com.elletec.ipdedata.kotlin_tracker

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton that buffers events in memory and posts them in batches on its own
 * background thread. The constructor is private, so instances come only through the companion.
 */
class Tracker private constructor(private val context: Context) {
    /// Private, context-dependent properties
    private var started = false
    /**
     * Filled in init from shared preferences key "tuid". Later replaced by each non-empty uid a
     * post returns.
     */
    private var userId: String
    private var consentString = ""

    /// Private, context-independent properties
    private var stopped = true
    /**
     * Interval between flushes: 30000 ms, i.e. one flush every 30 seconds while running.
     */
    private val delayMillis = 30000L
    private val endpoint = "https://collector.example/collect"
    private val sessionId = UUID.randomUUID().toString()
    private val pageId = UUID.randomUUID().toString()
    private val startTime = System.currentTimeMillis()
    /**
     * Each entry is one event tuple. Reads and writes happen inside synchronized(this).
     */
    private val events = mutableListOf<JSONArray>()
    private val netService = TrackerNetService()
    private val thread: HandlerThread = HandlerThread("TrackerThread")
    private val handler: Handler

    /*
     * The handler schedules its actions on the tracker's own background thread
     */
    init {
        // Falls back to an empty string when no uid is stored yet. An empty uid leaves the tthc
        // parameter out of the URL.
        userId = context.getSharedPreferences("tracker", Context.MODE_PRIVATE)?.getString("tuid", "") ?: ""
        // The thread must be started before its looper is read for the handler.
        thread.start()
        handler = Handler(thread.looper)
    }

    // Mark - flush
    // The flushTask posts itself as a delayed message so flushes occur at predictable intervals
    private val flushTask = object :Runnable {
            override fun run() {
            // Clears every pending message so that only the single repost below stays queued.
            handler.removeCallbacksAndMessages(null)
            // Checked at run time, so a cancel between posting and running ends the loop here.
            if (stopped == false) {
                flush()
                handler.postDelayed(this, delayMillis)
            }
        }
    }

    /*
     * Records the payload of element events such as change and select
     * Relies on the fact that event handlers are constructed consistently
     */
    private fun recordEvent(name: String, dataName: String, dataValue: String, optionalData: JSONArray) {
        val array = JSONArray()
        array.put(dataName)
        array.put(dataValue)
        for (i in 0 until optionalData.length()) {
            array.put(optionalData.get(i))
        }
        addEvent(name, array)
    }

    /*
     * Records the payload of events that lead with a float value, such as seeked
     * Relies on the fact that event handlers are constructed consistently
     */
    private fun recordFloatEvent(name: String, floatVal: Float, dataName: String, dataValue: String, optionalData: JSONArray) {
        val array = JSONArray()
        array.put(floatVal)
        array.put(dataName)
        array.put(dataValue)
        for (i in 0 until optionalData.length()) {
            array.put(optionalData.get(i))
        }
        addEvent(name, array)
    }

    /*
     * Schedules an asynchronous flush if flush run loop is not active (running) and ...
     * event logging is "enabled" (either by the presence of a consent string or by startTracking())
     */
    private fun scheduleFlush() {
        // The isRunning guard keeps a second call from queueing a parallel loop. stopped is set
        // before posting, so repeated calls see the loop as running.
        if (isRunning() == false && (this.started == true || this.consentString.length > 0)) {
            stopped = false
            handler.postDelayed(flushTask, delayMillis)
        }
    }

    /*
     * The complement to scheduleFlush(), cancels any existing flush run loop
     */
    private fun cancelScheduledFlush() {
        if (isRunning()) {
            stopped = true
            // Removes every message on this handler, including an already queued flushTask.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /*
     * Transmits data to the endpoint using the TrackerNetService and stores the returned userId
     */
    private fun transmit(data: String) = runBlocking {
        // With consent "abc" and uid "u1" this yields endpoint?gdpr_consent=abc&tthc=u1. With no
        // consent, only ?tthc=u1 is added. Values are appended as given.
        var url = this@Tracker.endpoint
        if (this@Tracker.consentString.length > 0) {
            url += "?gdpr_consent=" + this@Tracker.consentString
            if (this@Tracker.userId.length > 0) {
                url += "&tthc=" + this@Tracker.userId
            }
        } else if (this@Tracker.userId.length > 0) {
            url += "?tthc=" + this@Tracker.userId
        }
        // runBlocking waits for this child job, so transmit returns only after the post finishes.
        // Because flush calls it inside the lock, addEvent blocks meanwhile.
        launch(Dispatchers.IO) {
            val newUid = this@Tracker.netService.postEvent(URL(url), data)
            // Preferences are written only when the uid changes. apply() persists asynchronously.
            if (newUid.length > 0 && newUid != this@Tracker.userId) {
                val sharedPref = this@Tracker.context.getSharedPreferences("tracker", Context.MODE_PRIVATE)
                with (sharedPref.edit()) {
                    putString("tuid", newUid)
                    apply()
                }
            }
            if (newUid.length > 0) {
                this@Tracker.userId = newUid
            }
            // postEvent returns an empty string on error, which stops the flush loop.
            if (newUid.length == 0) {
                this@Tracker.cancelScheduledFlush()
            }
        }
    }

    /*
     * Singleton access to the tracker, created from a Context
     */
    companion object : SingletonHolder<Tracker, Context>(::Tracker)

    /// Public, externally callable instance methods

    /*
     * Call to associate a change event with an element id.
     * Requires JSONArray argument (may be empty) supplied by externally calling who / what / ...
     */
    fun recordChange(elementId: String, optionalData: JSONArray) {
        recordEvent("change", "element-id", elementId, optionalData)
    }

    /*
     * Enables event logging and starts the scheduled flush run loop
     */
    fun startTracking() {
        this.started = true
        scheduleFlush()
    }

    /*
     * Records an event as an array of the message, the elapsed time since start and the data
     * values, in the order designed to be posted to the server.
     */
    fun addEvent(message: String, data: JSONArray) {
        val elapsedTime = System.currentTimeMillis() - startTime
        // Layout is [message, elapsedMs, data...], e.g. ["change", 1500, "element-id", "btn1"].
        val tuple = JSONArray()
        tuple.put(message)
        tuple.put(elapsedTime)
        for (i in 0 until data.length()) {
            tuple.put(data.get(i))
        }
        // Shares the lock with flush, so no event is added between serialization and clear.
        synchronized(this) {
            events.add(tuple) //tuple is an array, which is being added to an array; multidimensional!
        }
    }

    /*
     * Externally called to determine if the logging is currently active
     */
    fun isRunning(): Boolean  {
        return stopped == false
    }

    /*
     * Call to associate a scroll event with a position and size.
     * Requires JSONArray argument (may be empty) supplied by externally calling who / what / ...
     */
    fun recordScroll(x: Int, y: Int, width: Int, height: Int, optionalData: JSONArray) {
        // Layout is [x, y, width, height, optional...], before addEvent prepends name and time.
        val data = JSONArray()
        data.put(x)
        data.put(y)
        data.put(width)
        data.put(height)
        for (i in 0 until optionalData.length()) {
            data.put(optionalData.get(i))
        }
        addEvent("scroll", data)
    }

    /*
     * Call to associate a seek event with a media id.
     * Requires JSONArray argument (may be empty) supplied by externally calling who / what / ...
     */
    fun recordSeeked(mediaId: String, mediaTimeInSeconds: Float, optionalData: JSONArray) {
        recordFloatEvent("seeked", mediaTimeInSeconds, "media-id", mediaId, optionalData)
    }

    /*
     * Call to associate a select event with an element id.
     * Requires JSONArray argument (may be empty) supplied by externally calling who / what / ...
     */
    fun recordSelect(elementId: String, optionalData: JSONArray) {
        recordEvent("select", "element-id", elementId, optionalData)
    }

    /*
     * Call to set the consent string. Typically a zero-length string is provided the first time
     * around, then instances of setting a valid consent string should eventually ensue.  There's
     * nothing to prevent an existing valid consent string from being updated, by externally calling
     * "who" / "what" / ...
     * This method will start / continue the scheduled flush run loop if the consent string is valid
     * and calling with a zero-length string stops it unless tracking was started
     */
    fun setConsentString(consentString: String) {
        this.consentString = consentString
        // An empty consent stops the loop only if startTracking was never called.
        if (consentString.length == 0) {
            if (this.started == false) {
                cancelScheduledFlush()
            }
        } else {
            scheduleFlush()
        }
    }

    /*
     * Sends the recorded events to the endpoint if logging is enabled and running, then clears
     * the backing event store.
     */
    fun flush() {
        // Elapsed milliseconds since construction, taken before acquiring the lock.
        val elapsedTime = System.currentTimeMillis() - startTime
        synchronized(this) {
            if ((this.consentString.length > 0 || this.started == true) && stopped == false) {
                var jsonString = ""
                // Produces {"uid":…,"sid":…,"pid":…,"time":ms,"events":[[…],…]}. sid and pid are
                // fixed for this instance's lifetime.
                val jsonObject = mapOf("uid" to this.userId, "sid" to this.sessionId, "pid" to this.pageId, "time" to elapsedTime, "events" to this.events)
                try {
                    jsonString = JSONObject(jsonObject).toString()
                } catch (e: JSONException) {
                    // The loop is stopped and jsonString stays empty.
                    cancelScheduledFlush()
                }
                transmit(jsonString)
            }
            // Runs whether or not anything was sent, so events buffered while disabled are
            // dropped.
            events.clear()
        } //sync
    } //flush

    // INTERNAL event handlers, to allow handling of dampened events

    /*
     * Records the change after waiting a second, unless the coroutine was cancelled meanwhile
     */
    private suspend fun CoroutineScope.changeDampened(elementId: String, optionalData: JSONArray) {
        delay(1000L)
        if (isActive) {
            recordChange(elementId, optionalData)
        }
    }

    /*
     * Records the scroll after waiting a second, unless the coroutine was cancelled meanwhile
     */
    private suspend fun CoroutineScope.scrollDampened(x: Int, y: Int, width: Int, height: Int, optionalData: JSONArray) {
        delay(1000L)
        if (isActive) {
            recordScroll(x, y, width, height, optionalData)
        }
    }

    /*
     * Records the seek after waiting a second, unless the coroutine was cancelled meanwhile
     */
    private suspend fun CoroutineScope.seekedDampened(mediaId: String, mediaTimeInSeconds: Float, optionalData: JSONArray) {
        delay(1000L)
        if (isActive) {
            recordSeeked(mediaId, mediaTimeInSeconds, optionalData)
        }
    }

    /*
     * Records the selection change after waiting a second, unless the coroutine was cancelled
     * meanwhile
     */
    private suspend fun CoroutineScope.selectDampened(elementId: String, optionalData: JSONArray) {
        delay(1000L)
        if (isActive) {
            recordSelect(elementId, optionalData)
        }
    }
}
