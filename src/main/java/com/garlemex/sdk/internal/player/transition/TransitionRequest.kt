/*
 * Describes a queue action for observeQueue: optional media and download source, a private start
 * position, and its TransitionType.
 */
package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.MediaValue

import deezer.kustomexport.KustomExport

@KustomExport
class TransitionRequest(
    val item: MediaSession?,
    val source: Downloadable?,
    private val position: Double,
    val transition: TransitionType
) : MediaValue
