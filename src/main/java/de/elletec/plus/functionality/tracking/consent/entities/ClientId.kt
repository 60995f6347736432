/*
 * Gives client identifier strings their own type, stored as plain strings.
 */
package de.elletec.plus.functionality.tracking.consent.entities

@JvmInline
value class ClientId(val value: String)
