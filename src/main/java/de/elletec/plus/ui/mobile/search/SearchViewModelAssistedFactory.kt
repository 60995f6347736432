package de.elletec.plus.ui.mobile.search

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.imagesize.ImageSizePx

@AssistedFactory
interface SearchViewModelAssistedFactory {
    /**
     * The image sizes come from the fragment's resources; every other dependency comes from the graph.
     */
    fun create(
        @Assisted("contentImageSize") contentImageSize: ImageSizePx,
        @Assisted("logoImageSize") logoImageSize: ImageSizePx,
        @Assisted("profileImageSize") profileImageSize: ImageSizePx,
        @Assisted("topicWorldHeroSize") topicWorldHeroSize: ImageSizePx,
        @Assisted("topicWorldTeaserSize") topicWorldTeaserSize: ImageSizePx,
        showPremiumBadge: Boolean,
    ): SearchViewModel
}
