/*
 * Value type pairing a content id and title with its ContentType2 kind.
 */
package com.garlemex.sdk.internal.core.content

import deezer.kustomexport.KustomExport

@KustomExport
data class ContentSource2(
    val id: String,
    val type: ContentType2,
    val title: String
) {
}
