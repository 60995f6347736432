package com.garlemex.sdk.internal.core.offline

/**
 * Registry key under which the played part of the queue (up to the current index) is posted.
 */
internal const val historyKey: String = "history"
