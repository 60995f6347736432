/*
 * Fixed set of content kinds, each carrying its lowercase string form in value.
 */
package com.garlemex.sdk.internal.core.content

import deezer.kustomexport.KustomExport

@KustomExport
enum class ContentType2(val value: String) {
    TALK("talk"),
    SONG("song"),
    EXTERNAL("external"),
    LIVE_STREAM("live_stream");
}
