/*
 * Immutable data class pairing a string key with a string value.
 */
package de.elletec.plus.functionality.core.settings.entities

data class DynamicString(
    val key: String,
    val value: String
)
