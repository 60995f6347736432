/*
 * Shows or hides the header's notification controls from a feature toggle, passing the toggle's
 * enabled flag to the header item's visibility binding.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal class NotificationToggleHandler(
    private val item: PodcastDetailsHeaderItem,
    private val binding: ItemPodcastDetailsHeaderBinding
) {
    suspend operator fun invoke(toggle: FeatureToggle) {
        item.bindNotificationVisibility(binding, toggle.isEnabled())
    }
}
