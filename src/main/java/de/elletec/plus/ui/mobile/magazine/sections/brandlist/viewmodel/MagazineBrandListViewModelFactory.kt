/*
 * Lets ViewModelProvider build the brand list view model through the Dagger assisted factory,
 * whatever model class is requested.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MagazineBrandListViewModelFactory(
    private val assistedFactory: MagazineBrandListViewModelAssistedFactory
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) = assistedFactory.create() as T
}
