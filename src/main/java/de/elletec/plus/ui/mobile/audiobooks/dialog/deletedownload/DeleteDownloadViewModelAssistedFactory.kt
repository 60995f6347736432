/*
 * Lets Dagger build DeleteDownloadViewModelImpl, with navArgs supplied at call time alongside its
 * injected dependencies.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface DeleteDownloadViewModelAssistedFactory {
    fun createViewModel(navArgs: DeleteDownloadFragmentArgs): DeleteDownloadViewModelImpl
}
