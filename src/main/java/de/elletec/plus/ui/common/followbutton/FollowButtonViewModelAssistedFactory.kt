/*
 * Dagger generates this factory, which builds each FollowButtonViewModel from contentId and
 * addToFavorite values supplied at runtime.
 */
package de.elletec.plus.ui.common.followbutton

import dagger.assisted.AssistedFactory

@AssistedFactory
interface FollowButtonViewModelAssistedFactory {
    fun createViewModel(contentId: String, addToFavorite: Boolean) : FollowButtonViewModel
}
