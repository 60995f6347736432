/*
 * Identifies content by a ContentType2 plus an id string; toString gives "[TRACK 42]" for TRACK
 * and "42".
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
data class ContentId(val type: ContentType2, val id: String) {
    override fun toString(): String = "[$type $id]"
}
