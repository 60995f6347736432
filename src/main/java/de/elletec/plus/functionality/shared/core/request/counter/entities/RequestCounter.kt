/*
 * Count so far for one request name, with its request kind.
 */
package de.elletec.plus.functionality.shared.core.request.counter.entities

data class RequestCounter(
    val name: String,
    val counterType: RequestCounterType?,
    val count: Int
)
