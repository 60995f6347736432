package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.MediaValue
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController

import deezer.kustomexport.KustomExport

/**
 * Associate from and to items for a transition
 */
@KustomExport
class TransitionPair(
    val from: ExtendedPlaybackController,
    val to: ExtendedPlaybackController,
) : MediaValue
