/*
 * Adapts the assisted factory to ViewModelProvider.Factory, so a provider can build the brand
 * detail model for the rrn given at construction.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrandDetailViewModelFactory(
    private val assistedFactory: BrandDetailViewModelAssistedFactory,
    private val rrn: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, the cast returns a BrandDetailViewModelImpl.
        return assistedFactory.create(rrn) as T
    }
}
