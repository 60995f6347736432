/*
 * Lists the two channel directions, each with a lowercase text label.
 */
package com.garlemex.sdk.internal.playback.channel

import deezer.kustomexport.KustomExport

@KustomExport
internal enum class Direction(val label: String) { OUTPUT("output"), INPUT("input") }
