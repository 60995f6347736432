/*
 * Carries an error status for a media session at a queue index, delivered to observeError
 * callbacks.
 */
package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.MediaValue

import deezer.kustomexport.KustomExport

@KustomExport
class PlaybackEvent(
    val index: Int,
    val source: MediaSession,
    val status: SdkError
) : MediaValue
