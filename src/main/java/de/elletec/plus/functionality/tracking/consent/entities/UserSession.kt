/*
 * Gives session strings their own type, stored as plain strings.
 */
package de.elletec.plus.functionality.tracking.consent.entities

@JvmInline
value class UserSession(val value: String)
