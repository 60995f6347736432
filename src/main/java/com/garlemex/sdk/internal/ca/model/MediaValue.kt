package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

/**
 * A media value; its implementations (StreamConfig, TrackPair) live in core.playback.
 */
@KustomExport
interface MediaValue
