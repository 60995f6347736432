/*
 * Dagger builds AudiobookDetailsViewModelImpl through this factory, which takes the slug,
 * audiobook id and add-to-favorites flag at call time; the two String? parameters need distinct
 * qualifiers.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface AudiobooksDetailViewModelAssistedFactory {
    fun create(
        @Assisted("slug") slug: String?,
        @Assisted("audiobookId") audiobookId: String?,
        addToFavorites: Boolean?
    ): AudiobookDetailsViewModelImpl
}
