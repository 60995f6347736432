package de.elletec.plus.ui.mobile.audiobooks.mapper

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverViewModel

/**
 * Same rule as the details mapping: a full-screen Error gives null, while an inline Error or
 * Geoblocked gives the general editorial code.
 */
fun toDiscoverErrorCode(state: AudiobookDiscoverViewModel.State): ErrorCode? {
    return when {
        (state is AudiobookDiscoverViewModel.State.Error && state.fullScreenErrorState == null) || state is AudiobookDiscoverViewModel.State.Geoblocked -> ErrorCode.A40100_GeneralAudiobooksEditorialViewError
        else -> null
    }
}
