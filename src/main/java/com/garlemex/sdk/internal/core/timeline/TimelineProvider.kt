/*
 * Holds one shared TimelineRecorder, exposed as a MediaSource2 and created on first access to the
 * object.
 */
package com.garlemex.sdk.internal.core.timeline

import com.garlemex.sdk.internal.c.mediasource.MediaSource2

import deezer.kustomexport.KustomExport

@KustomExport
object TimelineProvider {
    val tracker: MediaSource2 = TimelineRecorder()
}
