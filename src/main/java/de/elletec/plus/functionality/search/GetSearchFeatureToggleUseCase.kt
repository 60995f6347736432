/*
 * Decides which search categories to offer by reading feature toggles from the repository. Music
 * depends on one search-specific toggle. Podcast, audiobooks, watch and magazine each need both
 * their search toggle and their general content toggle. Each check reads only the current toggle
 * value through first() and does not keep observing, so the result reflects the toggles at call
 * time only.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.Audiobooks
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.Magazine
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.Podcast
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.SearchAudiobooks
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.SearchMagazine
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.SearchMusic
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.SearchPodcast
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.SearchWatch
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification.Watch
import kotlinx.coroutines.flow.first

class GetSearchFeatureToggleUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
) {
    /**
     * The general toggle is read only when the search toggle is on. When the search toggle is off,
     * the result is false and there is only one repository read.
     */
    private suspend fun isAudioBooksEnabled(): Boolean {
        if (!isFeatureToggleEnabled(toggleSpec = SearchAudiobooks)) {
            return false
        }

        return isFeatureToggleEnabled(toggleSpec = Audiobooks)
    }

    /**
     * A toggle that the repository returns as null counts as disabled, the same as one that exists
     * with isEnabled false.
     */
    private suspend fun isFeatureToggleEnabled(toggleSpec: FeatureToggleSpecification): Boolean {
        val toggle = featureTogglesRepository.observeToggle(toggleSpec).first()
        return toggle != null && toggle.isEnabled
    }

    private suspend fun isMagazineEnabled(): Boolean {
        if (!isFeatureToggleEnabled(toggleSpec = SearchMagazine)) {
            return false
        }

        return isFeatureToggleEnabled(toggleSpec = Magazine)
    }

    /**
     * Music has no paired general content toggle, so its search toggle alone decides it.
     */
    private suspend fun isMusicEnabled(): Boolean {
        return isFeatureToggleEnabled(toggleSpec = SearchMusic)
    }

    private suspend fun isPodcastEnabled(): Boolean {
        if (!isFeatureToggleEnabled(toggleSpec = SearchPodcast)) {
            return false
        }

        return isFeatureToggleEnabled(toggleSpec = Podcast)
    }

    private suspend fun isWatchEnabled(): Boolean {
        if (!isFeatureToggleEnabled(toggleSpec = SearchWatch)) {
            return false
        }

        return isFeatureToggleEnabled(toggleSpec = Watch)
    }

    /**
     * Categories are added in a fixed order and each contributes at most one entry. For example,
     * with every toggle on except Watch, the list is Music.All, Podcast.All, AudioBook.All,
     * Magazine.All. With SearchPodcast on but Podcast off, the podcast entry is left out. If no
     * toggle is enabled, the list is empty. The checks run one after another, so each call makes
     * up to nine sequential toggle reads.
     */
    suspend operator fun invoke(): List<SearchType> = buildList {
        if (isMusicEnabled()) add(SearchType.Music.All)
        if (isPodcastEnabled()) add(SearchType.Podcast.All)
        if (isAudioBooksEnabled()) add(SearchType.AudioBook.All)
        if (isWatchEnabled()) add(SearchType.Watch.All)
        if (isMagazineEnabled()) add(SearchType.Magazine.All)
    }
}
