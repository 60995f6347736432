// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// calls its listener every interval on its own thread, with the time since the previous tick.
package com.npaw.core.util

import android.os.SystemClock

class Timer(private val listener: TimerEventListener, private val intervalMs: Long = 100L) {
    fun interface TimerEventListener {
        fun onTimerEvent(delta: Long)
    }

    private var timer: java.util.Timer? = null
    private var lastTick = 0L

    val isRunning: Boolean
        get() = timer != null

    @Synchronized
    fun start() {
        if (timer != null) return
        lastTick = SystemClock.elapsedRealtime()
        timer = java.util.Timer("NpawTimer", true).apply {
            scheduleAtFixedRate(object : java.util.TimerTask() {
                override fun run() {
                    val now = SystemClock.elapsedRealtime()
                    val delta = now - lastTick
                    lastTick = now
                    listener.onTimerEvent(delta)
                }
            }, intervalMs, intervalMs)
        }
    }

    @Synchronized
    fun stop() {
        timer?.cancel()
        timer = null
    }

    fun destroy() = stop()
}
