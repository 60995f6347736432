/*
 * Assisted factory that builds a BookmarkViewModel from its content id, content type and favorites
 * flag.
 */
package de.elletec.plus.ui.common.watch.watchvod.bookmark

import dagger.assisted.AssistedFactory

import de.elletec.plus.entities.common.ContentType

@AssistedFactory
interface BookmarkViewModelAssistedFactory {
    fun create(
        contentId: String,
        contentType: ContentType,
        addToFavorites: Boolean,
    ): BookmarkViewModel
}
