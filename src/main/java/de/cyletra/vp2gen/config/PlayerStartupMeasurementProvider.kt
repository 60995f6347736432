/*
 * Marks the start and end of named timings, with optional explicit timestamps.
 */
package de.cyletra.vp2gen.config

interface PlayerStartupMeasurementProvider {
    fun start(name: String, time: Long? = null)
    fun end(name: String, time: Long? = null)
}
