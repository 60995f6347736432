package com.garlemex.sdk.internal.media.model

import java.util.concurrent.TimeUnit

/**
 * Whole seconds in this count of milliseconds (truncated).
 */
internal fun Long.toSeconds(): Int = TimeUnit.MILLISECONDS.toSeconds(this).toInt()
