/*
 * Dagger assisted factory that builds the implementation, with rrn supplied at call time.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface BrandDetailViewModelAssistedFactory {
    fun create(rrn: String): BrandDetailViewModelImpl
}
