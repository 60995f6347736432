/*
 * Defines the assisted factory that builds a DownloadMenuViewModel from a downloadable string.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove

import dagger.assisted.AssistedFactory

@AssistedFactory
interface DownloadMenuBottomSheetDialogViewModelAssistedFactory {
    fun create(
        downloadable: String,
    ): DownloadMenuViewModel
}
