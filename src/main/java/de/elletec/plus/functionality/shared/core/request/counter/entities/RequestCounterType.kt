/*
 * Request kinds used to tag counters and select which to clear.
 */
package de.elletec.plus.functionality.shared.core.request.counter.entities

enum class RequestCounterType {
    GRAPHQL,
    AUTH,
    RETROFIT
}
