/*
 * Type-safe wrapper for an analytics filter name that compiles down to a plain String where
 * possible.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import kotlin.jvm.JvmInline

@JvmInline
value class TrackableFilter(val value: String)
