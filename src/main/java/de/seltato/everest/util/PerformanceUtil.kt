package de.seltato.everest.util

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Utility Klasse zur Performancemessung.
 *
 */
object PerformanceUtil {

    /**
     * A ConcurrentHashMap lets measurements start and stop on different threads.
     */
    private val startTimes: MutableMap<String, Long> =
        ConcurrentHashMap()

    /**
     * Startet eine neue Messung. Sollte aufgerufen werden, sobald der zu messende Prozess startet.
     *
     * @param name Namen des zu messenden Vorganges
     */
    fun startMeasure(method : String, name: String?) {
        // The key is method + name, and a null name becomes "null". Starting the same key again
        // overwrites the earlier start time.
        startTimes[method + name] = System.currentTimeMillis()
    }

    /**
     * Stoppt die Messung und berechnet aufgrund der Start- und Endzeit die Dauer des Vorganges.
     *
     * @param name Namen des zu messenden Vorganges
     * @return Die gemessene Dauer als Text, oder einen leeren String, wenn keine Messung läuft.
     */
    fun stopMeasure(method : String, name: String?): String {
        val startTime = startTimes[method + name]
        if (startTime != null) {
            // Each start is consumed once, so a second stop for the same key returns "".
            startTimes.remove(method + name)
            // For example, a start at 1000 and a stop at 1250 give "name: 250ms".
            val result = name + ": " + (System.currentTimeMillis() - startTime) + "ms"

            Timber.d(result)

            EventBus.getDefault()
                .post(
                    AppEvents().PerformanceEvent(
                        result
                    )
                )

            return result
        }
        return ""
    }
}
