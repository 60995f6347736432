/*
 * Turns the download state of one item, given as an RRN string, into a single dialog state for the
 * download menu bottom sheet. On creation it picks one of two sources: items whose RRN purpose is
 * WATCH are looked up by video id in the list of video download states, and all others use the
 * download state flow for that RRN. Each emission is mapped to showing a remove option, showing a
 * cancel option or closing the dialog, and is written to a private flow that is exposed read-only
 * as uiState. The nested Factory lets a ViewModelProvider build the view model with the item
 * string.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Purpose
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadStateUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The view model for the download menu bottom sheet dialog.
 *
 * @param getDownloadStateUse The use case for getting the [DownloadState] of a downloadable.
 * @param downloadable The RRN of the downloadable to get the download state for.
 * @param getVideoDownloadStateUseCase The use case for getting the [VideoDownloadState].
 */
@Suppress("KotlinConstantConditions")
class DownloadMenuViewModel @AssistedInject constructor(
    getDownloadStateUse: GetDownloadStateUseCase,
    getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
    @Assisted downloadable: String,
) : ViewModel() {

    /** A state for the contextual bottom sheet dialog with a cancel or remove option */
    enum class State {
        /**
         * INITIAL is held only until the chosen source emits its first value.
         */
        INITIAL, SHOW_CANCEL_DOWNLOAD, SHOW_REMOVE_DOWNLOAD, CLOSE_DIALOG;
    }

    private val mutableState = MutableStateFlow(State.INITIAL)

    /** The UI state */
    val uiState = mutableState.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            if (Rrn(downloadable).purpose == Purpose.WATCH) {
                getVideoDownloadStateUseCase()
                    .collectLatest {
                        mutableState.emit(
                            when (it.firstOrNull { item -> item.videoId == downloadable }?.videoDownloadState) {
                                VideoDownloadState.Outdated,
                                is VideoDownloadState.None,
                                is VideoDownloadState.Finished -> {
                                    State.SHOW_REMOVE_DOWNLOAD
                                }

                                // Waiting and Downloading both offer cancel in both branches.
                                VideoDownloadState.Waiting, is VideoDownloadState.Downloading -> {
                                    State.SHOW_CANCEL_DOWNLOAD
                                }

                                is VideoDownloadState.Error,
                                VideoDownloadState.Downloadable,
                                VideoDownloadState.Removing,
                                null -> {
                                    // Because the when is used as a value, a new state added to
                                    // these types must be mapped here before it compiles.
                                    State.CLOSE_DIALOG
                                }
                            },
                        )
                    }
            } else {
                // Non-watch items are queried by the parsed RRN, so no id matching is needed and
                // every emitted state maps directly.
                getDownloadStateUse(Rrn(downloadable))
                    .collectLatest {
                        mutableState.emit(
                            when (it) {
                                DownloadState.None, DownloadState.Outdated, DownloadState.Finished -> {
                                    State.SHOW_REMOVE_DOWNLOAD
                                }

                                DownloadState.Waiting, is DownloadState.Downloading -> {
                                    State.SHOW_CANCEL_DOWNLOAD
                                }

                                // Removing, Error and Downloadable offer neither option, so the
                                // dialog is told to close.
                                DownloadState.Removing,
                                DownloadState.Error,
                                DownloadState.Downloadable,
                                -> {
                                    State.CLOSE_DIALOG
                                }
                            },
                        )
                    }
            }
        }
    }

    class Factory(
        private val factory: DownloadMenuBottomSheetDialogViewModelAssistedFactory,
        private val downloadable: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; the view model is always built for the stored
            // downloadable string and cast to the requested type.
            return factory.create(downloadable) as T
        }
    }
}
