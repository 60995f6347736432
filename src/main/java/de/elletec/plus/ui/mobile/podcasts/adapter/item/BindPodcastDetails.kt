/*
 * Fills the podcast details header from a PodcastDetailsWithAccess. It loads the cover through
 * Coil and sets the title and publisher. It builds a detail line from the category titles plus an
 * episode count, and shows or hides the upgrade label, the free-episodes label and the episode
 * section depending on access and content. Each titled category becomes a clickable link that
 * reports its id and title to the item's view model, and the description is passed on to
 * descriptionWrapper.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.podcast.entities.PodcastCategory
import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal fun PodcastDetailsHeaderItem.bindPodcastDetails(
    binding: ItemPodcastDetailsHeaderBinding,
    podcastDetailsWithAccess: PodcastDetailsWithAccess,
) {
    val podcastDetails = podcastDetailsWithAccess.podcastDetails
    val context = binding.coverImage.context
    // The request is enqueued, so the cover appears after loading finishes, not when this method
    // returns.
    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(podcastDetails.coverImageUrl).target(binding.coverImage).build())
    binding.titleText.text = podcastDetails.title
    val categories: List<PodcastCategory> = podcastDetails.categories
    val separator = context.getString(R.string.details_separator)
    val episodesText = context.getString(R.string.all_episodes_with_count, podcastDetails.numberOfEpisodes)
    // Categories without a title are left out of the joined text; the result is asserted non-null,
    // so a null return would throw here.
    val detailText = StringUtils.joinArrayWithSeparator(context, arrayOf(categories.mapNotNull { it.title }.joinToString(separator), episodesText))!!
    val categoryLinks =
        categories.mapNotNull { category ->
            category.title?.let { title ->
                title to { podcastDetailsHeaderItemViewModel.onCategoryClicked(category.id, category.title) }
            }
        }
    // With no titled categories, plain text is set and no link spans are added.
    if (categoryLinks.isEmpty()) {
        binding.detailInfoText.text = detailText
    } else {
        binding.detailInfoText.setTextWithLink(detailText, false, true, *categoryLinks.toTypedArray())
    }
    // The upgrade label is visible only when the user lacks media access.
    binding.viewLabelUpgrade.root.isVisible = !podcastDetailsWithAccess.hasAccessToMedia
    binding.publisherText.text = podcastDetails.publisher
    // Only shown to users without access when the podcast offers free episodes
    binding.labelFreeEpisodesText.isGone = podcastDetailsWithAccess.hasAccessToMedia || !podcastDetails.hasFreeEpisodes
    setEpisodesVisibility(binding, !podcastDetails.episodes.isEmpty())
    descriptionWrapper.bindDescription(binding, podcastDetails.description)
}
