/*
 * Enumerates playback sources, each with a fixed string label.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class PlaybackSource(val label: String) {
    SMART_RADIO("smart_radio"),
    MOD("music_on_demand"),
}
