/*
 * Request name whose count in one interval exceeded the threshold.
 */
package de.elletec.plus.functionality.shared.core.request.counter.entities

data class RequestCounterWarning(
    val name: String,
    val count: Int,
    val intervalInSeconds: Long
)
