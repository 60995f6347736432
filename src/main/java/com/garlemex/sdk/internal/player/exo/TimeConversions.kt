package com.garlemex.sdk.internal.player.exo

import java.util.concurrent.TimeUnit

private fun millisToSeconds(millis: Long): Double {
    return (millis / 1000.0)
}

private fun secondsToMillis(seconds: Double): Long {
    return TimeUnit.SECONDS.toMillis(seconds.toLong())
}

fun Long.toSeconds() = millisToSeconds(this)

fun Double.toMillis() = secondsToMillis(this)
