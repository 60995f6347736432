/*
 * Maps a chapter-list state to the error code to report: Error gives the chapter-loading code, and
 * every other state gives null, meaning nothing to report.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.mapper

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobooksChapterListViewModel

fun toErrorCode(state: AudiobooksChapterListViewModel.State): ErrorCode? =
    when (state) {
        is AudiobooksChapterListViewModel.State.Error -> ErrorCode.A40130_AudiobookChapterLoadingError
        else -> null
    }
