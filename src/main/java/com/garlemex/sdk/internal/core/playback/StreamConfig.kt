package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.MediaValue
import deezer.kustomexport.KustomExport

/**
 * Not a data class, so two configs are equal only if they are the same instance.
 */
@KustomExport
class StreamConfig(
    val tracks: List<String>,
    val enabled: Boolean,
    val active: Boolean,
) : MediaValue
