/*
 * Dagger builds the chapter list view model from an audiobook id supplied at runtime.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface AudiobookChapterListViewModelAssistedFactory {
    fun create(audiobookId: String) : AudiobooksChapterListViewModelImpl
}
