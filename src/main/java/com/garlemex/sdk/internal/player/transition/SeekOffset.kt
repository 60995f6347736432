package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.MediaValue

import deezer.kustomexport.KustomExport

/**
 * Stores offset info
 */
@KustomExport
class SeekOffset(
    private val position: Double
) : MediaValue
