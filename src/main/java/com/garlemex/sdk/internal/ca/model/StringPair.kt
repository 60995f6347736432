/*
 * Holds two strings; MediaSession exposes one as its sourceInfo.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
data class StringPair(val first: String, val second: String)
