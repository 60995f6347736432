/*
 * Top-level duration constants of 100 milliseconds and three seconds.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

val hundredMillisDuration = 100.milliseconds

val threeSecondsDuration = 3.seconds
