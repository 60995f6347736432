/*
 * Declares an interface with no members, which types implement only as a tag.
 */
package com.garlemex.sdk.internal.playback.contracts

import deezer.kustomexport.KustomExport

@KustomExport
internal interface Marker
