package de.elletec.plus.functionality.audiobooks.download.common.model

import de.elletec.plus.functionality.shared.download.entities.DownloadState

/**
 * The download of one audiobook: how many chapters it has and the latest state per chapter id.
 */
data class DownloadProgress(
    val totalChapters: Int,
    val downloadStates: MutableMap<String, DownloadState> = mutableMapOf(),
)
