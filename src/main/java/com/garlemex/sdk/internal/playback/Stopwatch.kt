package com.garlemex.sdk.internal.playback

internal interface Stopwatch {
    fun start()
    fun stop()
    fun getElapsedMs(): Long
    fun getTotalMs(): Long
}
