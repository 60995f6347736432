package com.garlemex.sdk.internal.net.cover

/** Class representing a cover size. */
internal data class CoverDesc(val heightInPx: Int, val widthInPx: Int)
