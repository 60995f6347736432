/*
 * Declares the Dagger assisted factory that builds SaveButtonViewModel from a content id.
 */
package de.elletec.plus.ui.common.savebutton

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface SaveButtonViewModelAssistedFactory {

    fun create(contentId: String) : SaveButtonViewModel
}
