/*
 * Holds five Long values for a span's times, position, offset and length.
 */
package com.garlemex.sdk.internal.core.timeline

import deezer.kustomexport.KustomExport

@KustomExport
data class Span2(
    val startTime: Long,
    val endTime: Long,
    val position: Long,
    val offset: Long,
    val length: Long,
)
