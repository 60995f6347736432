/*
 * Reads the podcast downloads feature toggle once and reports whether it is enabled.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class GetDownloadFeatureToggleUseCase @Inject constructor(
	private val featureTogglesRepository: FeatureTogglesRepository
) {
	/**
	 * Only the first emitted toggle is read; an empty flow or a null toggle both count as
	 * disabled.
	 */
	suspend operator fun invoke(): Boolean {
		val toggle = featureTogglesRepository.observeToggle(
			FeatureToggleSpecification.PodcastDownloadsAvailability
		).firstOrNull()
		return toggle != null && toggle.isEnabled
	}
}
