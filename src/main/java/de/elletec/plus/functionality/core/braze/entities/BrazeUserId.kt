/*
 * Wraps the id string in a type that is unboxed at runtime where possible.
 */
package de.elletec.plus.functionality.core.braze.entities

@JvmInline
value class BrazeUserId(val value: String)
