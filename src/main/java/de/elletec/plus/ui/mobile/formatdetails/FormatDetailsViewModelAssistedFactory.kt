package de.elletec.plus.ui.mobile.formatdetails

import dagger.assisted.AssistedFactory
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel

/** Written from its _Impl and FormatDetailsFragment, its caller; the decompile lost the interface. */
@AssistedFactory
interface FormatDetailsViewModelAssistedFactory {
    fun create(data: FormatDetailsViewModel.Factory.Data): FormatDetailsViewModel
}
