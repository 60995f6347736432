/*
 * Enumerates the content kinds that a ContentId can carry.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class ContentType2 {
    TRACK,
    AUDIOBOOK_CHAPTER,
    PODCAST_EPISODE,
    LIVESTREAM,
}
