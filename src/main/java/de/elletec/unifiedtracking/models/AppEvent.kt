/*
 * Common shape of tracked events: id, emission time as text, optional version.
 */
package de.elletec.unifiedtracking.models

interface AppEvent {
    val id: String
    val emittedAt: String
    val version: String?
}
