/*
 * Dagger generates this factory, building FollowButtonViewModel with a caller-supplied content id
 * and favorite flag.
 */
package de.elletec.plus.ui.common.podcasts.followbutton

import dagger.assisted.AssistedFactory

@AssistedFactory
interface FollowButtonViewModelAssistedFactory {
    fun create(contentId: String, addToFavorite: Boolean): FollowButtonViewModel
}
