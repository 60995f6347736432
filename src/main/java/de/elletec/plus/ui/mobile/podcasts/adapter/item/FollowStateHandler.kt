/*
 * Updates the header's follow button when the follow state changes, choosing the unfollow or
 * follow binding.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal class FollowStateHandler(
    private val item: PodcastDetailsHeaderItem,
    private val binding: ItemPodcastDetailsHeaderBinding
) {
    suspend operator fun invoke(isFollowing: Boolean) {
        // Notification settings are rechecked first, on every state change, before the button is
        // rebound.
        item.getNotificationButtonViewModel().checkNotificationSettings()

        if (isFollowing) {
            item.bindUnfollowButton(binding)
        } else {
            item.bindFollowButton(binding)
        }
    }
}
