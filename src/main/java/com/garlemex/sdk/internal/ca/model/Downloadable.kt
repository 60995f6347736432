/*
 * Declares the sealed Downloadable contract, a ContentId plus three optional forms; the shown
 * implementations return themselves for their own form and null for the others.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
sealed interface Downloadable
{
    val contentId: ContentId
    val legacyDownload: DownloadedItem?
    val trackDownload: TrackDownload?
    val downloadRequest: SimpleDownloadable?
}
