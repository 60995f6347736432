/*
 * Pairs a playing flag with a PlayerState2 and exposes it as a MediaValue.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
class PlayerStatus(val playing: Boolean, val state: PlayerState2) : MediaValue
