/*
 * Zero-second duration used as the default interval of MediaPlayer.Consumed events.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val defaultInterval: Duration = 0.toDuration(DurationUnit.SECONDS)
