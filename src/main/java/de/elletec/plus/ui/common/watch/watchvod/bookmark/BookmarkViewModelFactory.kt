/*
 * ViewModelProvider factory that holds one set of bookmark arguments and passes them to the
 * assisted factory on each create.
 */
package de.elletec.plus.ui.common.watch.watchvod.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.elletec.plus.entities.common.ContentType

class BookmarkViewModelFactory(
    private val assistedFactory: BookmarkViewModelAssistedFactory,
    private val contentId: String,
    private val contentType: ContentType,
    private val addToFavorites: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever class is requested, a BookmarkViewModel is built and cast to T.
        return assistedFactory.create(contentId, contentType, addToFavorites) as T
    }
}
