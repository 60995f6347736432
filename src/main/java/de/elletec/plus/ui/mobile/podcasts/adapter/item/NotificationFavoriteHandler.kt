/*
 * Plays the header's notification animation when a favorite is added; the input is ignored, so
 * every call just starts the animation.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.entities.notification.AddFavoriteInput
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal class NotificationFavoriteHandler(
    private val binding: ItemPodcastDetailsHeaderBinding
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") input: AddFavoriteInput) {
        binding.notificationAnimation.playAnimation()
    }
}
