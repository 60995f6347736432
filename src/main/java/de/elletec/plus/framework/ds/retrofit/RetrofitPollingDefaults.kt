/*
 * Shared polling timings: a five-second Kotlin Duration and a one-minute java.time timeout.
 */
package de.elletec.plus.framework.ds.retrofit

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

val pollDelay = 5.seconds

val pollTimeout = 1.minutes.toJavaDuration()
