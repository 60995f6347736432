/*
 * Dagger generates this factory, whose create takes no assisted arguments.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MagazineBrandListViewModelAssistedFactory {
    fun create(): MagazineBrandListViewModelImpl
}
