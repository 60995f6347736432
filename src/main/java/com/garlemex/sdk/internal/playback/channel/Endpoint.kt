/*
 * Describes a channel endpoint by its id, its name and its Direction.
 */
package com.garlemex.sdk.internal.playback.channel

import deezer.kustomexport.KustomExport

@KustomExport
internal data class Endpoint(val id: String, val name: String, val direction: Direction)
