/*
 * Yields the general audiobook download error code only when a chapter's state is
 * DownloadState.Error, and null for every other state, including Finished and Downloading.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.mapper

import de.elletec.plus.functionality.audiobooks.download.common.model.ChapterDownloadState
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.download.entities.DownloadState

fun toErrorCode(chapterDownloadState: ChapterDownloadState): ErrorCode? =
    if (chapterDownloadState.downloadState is DownloadState.Error) ErrorCode.A50000_GeneralAudiobooksDownloadError else null
