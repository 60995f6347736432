/*
 * Reacts to the notification-enabled flag: refreshes the follow status, then plays or resets the
 * header's notification animation.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal class NotificationEnabledHandler(
    private val item: PodcastDetailsHeaderItem,
    private val binding: ItemPodcastDetailsHeaderBinding
) {
    suspend operator fun invoke(isEnabled: Boolean) {
        item.getFollowButtonViewModel().refreshFollowingStatus()

        // Play starts only when the animation is not already running, so a repeated true does not
        // restart it; false always resets.
        if (isEnabled && !binding.notificationAnimation.isAnimating()) {
            item.bindNotificationAnimationPlay(binding)
        } else if (!isEnabled) {
            item.bindNotificationAnimationReset(binding)
        }
    }
}
