/*
 * Binds one downloaded podcast episode to a library list row. The wrapped widget supplies the id,
 * title, subtitle, download state and podcast id, and bind fills the headline, a meta line, the
 * cover image and the offline animation. The meta line is indented only while the download state
 * is something other than None, which leaves room for the animation drawn in front of it. Tapping
 * the row hands the whole item back through onItemClicked. Equality and hash use only the widget
 * and layoutId, so the click callback never affects list diffing.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.content.Context
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.utils.toDownloadStateConfig
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.adapter.PodcastEpisodeDownloadViewHolder
import de.elletec.plus.ui.mobile.podcastscommon.databinding.ItemPodcastLibraryDownloadedBinding

open class PodcastEpisodeDownloadTeaserItem(
    private val podcastEpisodeWithDownloadStateAndPodcastTitle: PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget,
    private val onItemClicked: (PodcastEpisodeDownloadTeaserItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemPodcastLibraryDownloadedBinding>(
    ItemPodcastLibraryDownloadedBinding::class
) {

    override val id: String
        get() = podcastEpisodeWithDownloadStateAndPodcastTitle.episodeId

    override val layoutId: Int = R.id.teaser_podcast_download_library_item

    override val subtitle: String
        get() = podcastEpisodeWithDownloadStateAndPodcastTitle.description

    override val title: String
        get() = podcastEpisodeWithDownloadStateAndPodcastTitle.episodeTitle

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastLibraryDownloadedBinding = { layoutInflater, viewGroup, attachToRoot ->
        ItemPodcastLibraryDownloadedBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    /**
     * Every item of this type yields a PodcastEpisodeDownloadViewHolder, returned under the
     * BindingViewHolder type the base class expects.
     */
    override val viewHolderFactory: (ItemPodcastLibraryDownloadedBinding) -> BindingViewHolder = { viewBinding ->
        PodcastEpisodeDownloadViewHolder(viewBinding)
    }

    val downloadState: DownloadState
        get() = podcastEpisodeWithDownloadStateAndPodcastTitle.downloadState

    val podcastId: String
        get() = podcastEpisodeWithDownloadStateAndPodcastTitle.podcastId

    override fun bind(
        viewBinding: ItemPodcastLibraryDownloadedBinding,
        position: Int
    ) {
        // The listener receives this item, not the adapter position, so the caller can read
        // downloadState or podcastId directly from it.
        viewBinding.root.setOnClickListener { onItemClicked(this) }
        viewBinding.teaserHeadline.text = podcastEpisodeWithDownloadStateAndPodcastTitle.episodeTitle
        // Leave room for the download animation in front of the meta text while a download state is shown
        val leadingMarginPixels = if (downloadState != DownloadState.None) {
            // The margin is the animation size plus the sizes4 spacing, both converted to whole
            // pixels. With None it is 0, and the text starts flush.
            viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.favorites_download_animation_size) +
            viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.sizes4)
        } else 0
        viewBinding.teaserMetaInfo.text = buildLeadingMarginText(viewBinding.root.context, viewBinding.root.context.getString(R.string.podcast_episode), podcastEpisodeWithDownloadStateAndPodcastTitle.podcastTitle, leadingMarginPixels)
        val ivPoster = viewBinding.poster
        // Coil loads the cover asynchronously and sets it on the poster when done, so bind returns
        // before the image arrives.
        Coil.imageLoader(ivPoster.context).enqueue(
            ImageRequest.Builder(ivPoster.context)
                .data(podcastEpisodeWithDownloadStateAndPodcastTitle.coverImageUrl)
                .target(ivPoster)
                .build()
        )
        val downloadStateConfig = downloadState.toDownloadStateConfig()
        // The animation receives the episode id together with the config derived from the current
        // state, so each rebind pushes the latest state.
        viewBinding.offlineStateAnimation.updateMedia(
            podcastEpisodeWithDownloadStateAndPodcastTitle.episodeId,
            downloadStateConfig
        )
    }

    private fun buildLeadingMarginText(context: Context, title: String, body: String, leadingMarginPixel: Int): SpannableString {
        // Title and body are joined by StringUtils with its separator, and a null result falls
        // back to empty text.
        val combinedTextSpan = SpannableString(StringUtils.joinArrayWithSeparator(context, arrayOf(title, body)) ?: "")
        // LeadingMarginSpan.Standard(first, 0) indents only the first line of the paragraph by
        // leadingMarginPixel; wrapped lines start at 0.
        combinedTextSpan.setSpan(LeadingMarginSpan.Standard(leadingMarginPixel, 0), 0, title.length, 0)
        return combinedTextSpan
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because javaClass is compared, an instance of a subclass of this open class is never
        // equal to a plain instance, even when both hold the same widget.
        if (javaClass != other?.javaClass) return false

        other as PodcastEpisodeDownloadTeaserItem

        if (podcastEpisodeWithDownloadStateAndPodcastTitle != other.podcastEpisodeWithDownloadStateAndPodcastTitle) return false
        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        var result = podcastEpisodeWithDownloadStateAndPodcastTitle.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
