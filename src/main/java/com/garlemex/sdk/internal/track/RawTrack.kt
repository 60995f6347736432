/*
 * A minimal track record that holds only an id; equality compares that id.
 */
package com.garlemex.sdk.internal.track

data class RawTrack(val id: String)
