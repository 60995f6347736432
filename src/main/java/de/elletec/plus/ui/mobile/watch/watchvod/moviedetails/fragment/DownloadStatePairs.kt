/*
 * Packs a download model and its downloading flag into the Pair that applyDownloadState
 * destructures.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import de.elletec.plus.entities.offlinevideos.VideoDownloadModel

internal fun invokeTyped(
    downloadModel: VideoDownloadModel,
    downloading: Boolean,
) = Pair(downloadModel, downloading)
