/*
 * Thin wrappers over kotlinx.datetime for the current time, ISO-8601 string conversion and a fixed
 * 365-day offset.
 */
package com.lorrefen.mobile_core.utils

import kotlin.time.Duration.Companion.days

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

fun now() = Clock.System.now()

fun Instant.instantToString() = this.toString()

fun String.toInstant() = Instant.parse(this)

fun Instant.inOneYear() = this.plus(365.days)
