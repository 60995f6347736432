/*
 * Lists the screen states: Initial before any result, Error with an optional code, and Data
 * carrying the channel together with a loading flag.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel

sealed class LiveTvFastDetailsUiState {
    object Initial : LiveTvFastDetailsUiState()
    data class Error(val errorCode: ErrorCode?) : LiveTvFastDetailsUiState()
    data class Data(
        val loading: Boolean,
        val channel: LiveTvFastChannel,
    ) : LiveTvFastDetailsUiState()
}
