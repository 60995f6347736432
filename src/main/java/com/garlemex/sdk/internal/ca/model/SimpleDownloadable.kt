/*
 * Is the request form of Downloadable: downloadRequest returns itself and the other two forms
 * return null. isSameDownloadable therefore compares two of these with data-class equality, which
 * includes the private label.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
data class SimpleDownloadable(override var contentId: ContentId, private var label: String) :
    Downloadable {

    override val downloadRequest: SimpleDownloadable?
        get() = this

    override val legacyDownload: DownloadedItem?
        get() = null

    override val trackDownload: TrackDownload?
        get() = null
}
